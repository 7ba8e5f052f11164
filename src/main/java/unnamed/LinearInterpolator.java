/*
 * Maps a position in one range onto another range with integer results, offset by a previous value
 * and clamped to the target range.
 */
package unnamed;

public final class LinearInterpolator {

    public long lastValue;
    public long cursor;
    public long limit;
    public long rangeStart;
    public long rangeEnd;
    public long outputStart;
    public long outputEnd;
    public long step;

    public static long interpolate(final long cursor, final long rangeStart, final long rangeEnd, final long outputStart, final long outputEnd, final long lastValue) {
        long interpolated;
        // A source or target range narrower than two units is not scaled and returns outputStart,
        // which also avoids dividing by zero.
        if(outputStart + 1L >= outputEnd || rangeStart + 1L >= rangeEnd)
            return outputStart;
        // The scale is computed in float, so large spans lose precision. For example, cursor 50,
        // range 0 to 100, output 0 to 200 and lastValue 0 give interpolated 100, then 100 + 0 - 0
        // - 5 = 95, which lies within 0..199.
        interpolated = (long)((cursor - rangeStart) * ((float)(outputEnd - outputStart) / (float)(rangeEnd - rangeStart)));
        return MathUtil.clamp((interpolated + outputStart - lastValue) - interpolated / 20L, outputStart, outputEnd - 1L);
    }
}
