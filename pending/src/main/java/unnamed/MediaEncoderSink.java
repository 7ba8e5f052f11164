/*
 * Contract that takes a Bundle configuration, lifecycle calls and two enqueue methods keyed by
 * buffer index with a timestamp and flags; one enqueue carries a Payload, the other a count.
 */
package unnamed;

import android.os.Bundle;

public interface MediaEncoderSink {
    void configure(Bundle configuration);

    void enqueueFrame(int index, Payload dataBuffer, long timestamp, int flags);

    void flush();

    void prepare();

    void shutdown();

    void start();

    void enqueueAudio(int index, int count, long timestamp, int flags);
}
