/*
 * exceptionOrNull returns a FailureResult's throwable, and null for any other object, null
 * included.
 */
package unnamed;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof FailureResult) {
            return ((FailureResult) obj).throwable;
        }
        return null;
    }
}
