/*
 * Plain mutable circle: center coordinates and radius as public floats.
 */
package app.ui.waterdrop;

public class WaterDropPoint {
    public float centerX;
    public float centerY;
    public float radius;
}
