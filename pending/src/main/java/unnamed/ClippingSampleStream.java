/*
 * Wraps another sample stream and cuts its output to the window held in a shared ClippingPeriod.
 * Skips and reads are refused with -3 while the period reports a pending discontinuity. A -5
 * result has its format's padding values rewritten. A buffer at or past the window end is turned
 * into a flag-4 buffer returned as -4, and sentEos then makes every later read repeat that without
 * touching the wrapped stream.
 */
package unnamed;

public final class ClippingSampleStream implements RendererSink
{
    public RendererSink stream;
    public boolean sentEos;
    public ClippingPeriod bounds;

    @Override
    public final void maybeThrowError()
    {
        this.stream.maybeThrowError();
    }

    @Override
    public final int skipData(long position)
    {
        if (this.bounds.hasPendingDiscontinuity())
        {
            return -3;
        }

        return this.stream.skipData(position);
    }

    @Override
    public final boolean isReady()
    {
        return !this.bounds.hasPendingDiscontinuity() && this.stream.isReady();
    }

    @Override
    public final int readData(LayoutBinder formatHolder, DecoderInputBuffer buffer, int flags)
    {
        ClippingPeriod period = this.bounds;

        if (period.hasPendingDiscontinuity())
        {
            return -3;
        }

        if (this.sentEos)
        {
            // Once sentEos is set, the wrapped stream is no longer read; each call just marks the
            // buffer with flag 4.
            buffer.flags = 4;
            return -4;
        }

        // The buffered position is taken before the wrapped read, and the end check below uses
        // this earlier value.
        long bufferedPosition = period.getBufferedPosition();
        int result = this.stream.readData(formatHolder, buffer, flags);

        if (result == -5)
        {
            // A -5 result leaves a format in formatHolder.secondary, whose two values are adjusted
            // here.
            MediaFormat2 format = (MediaFormat2)formatHolder.secondary;
            format.getClass();
            int pcmEncoding = format.pcmEncoding;
            int encoderPadding = format.encoderPadding;

            // With both values already 0 there is nothing to clear, so the wrapped format passes
            // through unchanged.
            if (encoderPadding == 0 && pcmEncoding == 0)
            {
                return -5;
            }

            // headerCount keeps encoderPadding only when startPosition is 0, and sourceIndex keeps
            // pcmEncoding only when endPosition is Long.MIN_VALUE; for example, a start of 5000
            // sets headerCount to 0.
            int headerCount = period.startPosition != 0L ? 0 : encoderPadding;
            int sourceIndex = period.endPosition != Long.MIN_VALUE ? 0 : pcmEncoding;
            FormatBuilder builder = format.copy();
            builder.headerCount = headerCount;
            builder.sourceIndex = sourceIndex;
            formatHolder.secondary = builder.build();
            return -5;
        }

        long endPosition = period.endPosition;

        // Ends the stream when a -4 buffer has timeUs at or past endPosition, or when a -3 result
        // comes while the earlier buffered position was Long.MIN_VALUE and the buffer is not
        // pending; with an end of 10000, a buffer at 10000 triggers it.
        if (endPosition != Long.MIN_VALUE && (result == -4 && buffer.timeUs >= endPosition || result == -3 && bufferedPosition == Long.MIN_VALUE && !buffer.isPending))
        {
            // The payload that was read is dropped, so only the flag reaches the caller.
            buffer.clear();
            buffer.flags = 4;
            this.sentEos = true;
            return -4;
        }

        return result;
    }
}
