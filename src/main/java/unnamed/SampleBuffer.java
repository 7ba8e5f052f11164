/*
 * Plain holder for float values, long timestamps, a scale, capacity and size.
 */
package unnamed;

public final class SampleBuffer {
    public float[] values;
    public long[] timestamps;

    public float scale;
    public int capacity;
    public int size;

}
