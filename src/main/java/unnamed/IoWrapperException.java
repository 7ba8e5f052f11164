/*
 * Carries an IOException through code that allows only unchecked exceptions. reportedCause starts
 * equal to cause but can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException
{
    public final IOException cause;
    public IOException reportedCause;

    public IoWrapperException(IOException cause)
    {
        super(cause);
        this.cause = cause;
        this.reportedCause = cause;
    }
}
