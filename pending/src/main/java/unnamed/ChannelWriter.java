/*
 * A writable byte channel with typed writes (little- and big-endian longs, UTF-8 strings, single
 * bytes), each returning a ChannelWriter for chaining.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ChannelWriter extends OutputSink, WritableByteChannel {

    ChannelWriter writeLongLe(long value);

    @Override
    void flush();

    ChannelWriter writeUtf8(String string);

    ChannelWriter writeLongBe(long value);

    ChannelWriter writeByte(int b);
}
