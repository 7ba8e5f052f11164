/*
 * A listener interface that receives error-code events and string events stamped with an Instant.
 */
package unnamed;

import java.time.Instant;

public interface TimestampedEventListener {
    void onEvent(ErrorCode4 errorCode4);

    void onTimestamped(String str, Instant instant);
}
