package unnamed;

import java.io.IOException;

/** Media data that cannot be parsed (a malformed container or stream). */
public class ParseException extends IOException {

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseException create(String message) {
        return new ParseException(message, null);
    }

    public static ParseException create(Throwable cause, String message) {
        return new ParseException(message, cause);
    }
}
