/*
 * An HTTP data-source error that carries an error code and a type.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Locale;

public class HttpDataSourceException extends DataSourceException {
    public int type;

    /**
     * Chooses the code from the exception. A socket timeout gives 2002 and any other interrupted
     * I/O gives 1004. A message matching "cleartext…not permitted" (any case) gives 2007 and a
     * CleartextNotPermittedException. Anything else gives 2001. The timeout test must come first
     * because SocketTimeoutException is itself an InterruptedIOException.
     */
    public static HttpDataSourceException createForIOException(IOException exception, int dataType) {
        String message = exception.getMessage();
        int errorCode;
        if (exception instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (exception instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && message.toLowerCase(Locale.US).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }

        return errorCode == 2007
            ? new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", exception, 2007)
            : new HttpDataSourceException(exception, errorCode, dataType);
    }

    public HttpDataSourceException(int errorCode) {
        super(errorCode);
    }

    public HttpDataSourceException(IOException cause, int errorCode, int type) {
        // Code 2000 becomes 2001 only when the type is 1; for other types 2000 is kept.
        super(cause, errorCode == 2000 && type == 1 ? 2001 : errorCode);
        this.type = type;
    }

    public HttpDataSourceException(String message, IOException cause, int errorCode) {
        // Code 2000 always becomes 2001 here, and the type is fixed at 1.
        super(message, cause, errorCode == 2000 ? 2001 : errorCode);
        this.type = 1;
    }
}
