/*
 * IOException that wraps a cause and carries an integer code set by the thrower.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {

    public final int code;

    public CodedIOException(final Throwable cause, final int code) {
        super(cause);
        this.code = code;
    }
}
