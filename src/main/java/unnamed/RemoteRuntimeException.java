/*
 * An unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class RemoteRuntimeException extends AndroidRuntimeException {
    public RemoteRuntimeException(String str) {
        super(str);
    }
}
