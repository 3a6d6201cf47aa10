/*
 * Mutable record of one displayed character: the char, four corner points, its width and an index.
 * A new instance starts as a space with null points.
 */
package app.reader2;

import android.graphics.Point;

public final class ShowChar
{
    public char chardata;
    public Point TopLeftPosition;
    public Point TopRightPosition;
    public Point BottomLeftPosition;
    public Point BottomRightPosition;
    public float charWidth;
    public int Index;

    public ShowChar() {
        this.chardata = ' ';
    }

    public Point getTopLeft() {
        return TopLeftPosition;
    }

    public Point getTopRight() {
        return TopRightPosition;
    }

    public Point getBottomLeft() {
        return BottomLeftPosition;
    }

    @Override
    public String toString() {
        // Selected is always printed as false because it is the constant Boolean.FALSE. Corner
        // points print as null until they are assigned.
        return "ShowChar [chardata=" + this.chardata + ", Selected=" + Boolean.FALSE + ", " + "TopLeftPosition=" + this.TopLeftPosition + ", TopRightPosition="
                       + this.TopRightPosition + ", BottomLeftPosition=" + this.BottomLeftPosition + ", " + "BottomRightPosition" + "="
                       + this.BottomRightPosition + ", charWidth=" + this.charWidth + ", Index=" + this.Index + ']';
    }
}
