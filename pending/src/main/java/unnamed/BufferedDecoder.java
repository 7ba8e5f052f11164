/*
 * Declares a decoder that hands out input and output buffers, takes configuration and time, and
 * can be flushed and started.
 */
package unnamed;

public interface BufferedDecoder {
    public Object getInputBuffer();

    public void configure(TimedEntry entry);

    public Object getOutputBuffer();

    public void setTimeUs(long timeUs);

    public void flush();

    public void start();
}
