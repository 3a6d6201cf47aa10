/*
 * Abstract holder of sample arrays, a scale and a label, which stores copies of the given arrays
 * so that callers keep their own.
 */
package app.model;

public abstract class Record {
    public short[] shorts;
    public byte[] bytes;
    public float scale;
    public String label;

    public Record(short[] shorts, byte[] bytes, float scale, boolean gotdata, String label) {
        this.shorts = shorts.clone();
        this.bytes = bytes.clone();
        this.scale = scale;
        this.label = label;
    }
}
