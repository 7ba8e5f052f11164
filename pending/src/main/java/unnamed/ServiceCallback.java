/*
 * Abstract base for a client request callback tagged with an int code. Subclasses run the request,
 * supply a features array, receive buffers and report failure as either a Status or an exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ServiceCallback {
    public final int code;

    public ServiceCallback(int code) {
        this.code = code;
    }

    public abstract void execute(ClientRequest request) throws DeadObjectException;

    public abstract boolean handle(ClientRequest request);

    public abstract PackageVersion[] getFeatures(ClientRequest request);

    public abstract void deliver(ChannelBuffers buffers, boolean hasMore);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception e);

    /**
     * Wraps a RemoteException as Status code 19 with the message "SimpleName: message", e.g.
     * "DeadObjectException: null" when the exception carries no message.
     */
    public static Status toStatus(RemoteException e) {
        String message = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        return new Status(19, message, null, null);
    }
}
