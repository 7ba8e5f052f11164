package unnamed;

import java.io.IOException;

/**
 * A data source's read or open failure with its reason code (2000 I/O error, 2001 network
 * connection failed, 2002 timeout, 2005 file not found, 2007 cleartext not permitted, 2008 read
 * past the end, ...).
 */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason) {
        this.reason = reason;
    }

    public DataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
