package unnamed;

import java.io.IOException;

/**
 * A message whose bytes cannot be parsed; unfinishedMessage holds what was read before the
 * failure, so a builder can keep it.
 */
public class InvalidProtocolBufferException extends IOException {

    public Object unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
