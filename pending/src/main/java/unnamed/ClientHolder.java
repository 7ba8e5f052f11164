/*
 * Base for a pending request tied to one client object. It keeps that client, an id, a Bundle of
 * extras and a result flag that starts as TRUE. Subclasses decide readiness and handle the result,
 * and release() both clears the flag and unregisters the holder.
 */
package unnamed;

import android.os.Bundle;

public abstract class ClientHolder {
    public final com.google.android.gms.common.internal.a clientRef;

    public Boolean resultFlag;

    /** The client. **/
    public final com.google.android.gms.common.internal.a client;

    public boolean done;

    public final int clientId;

    public final Bundle extras;

    public ClientHolder(com.google.android.gms.common.internal.a client, int clientId,
                        Bundle extras) {
        // Both fields always refer to the same client object; release() goes through clientRef.
        this.clientRef = this.client = client;
        this.resultFlag = Boolean.TRUE;
        this.done = false;

        this.clientId = clientId;
        this.extras = extras;
    }

    public final void release() {
        synchronized (this) {
            resultFlag = null;
        }

        // Clearing the flag and removing the holder take two separate locks: first this holder's
        // monitor, then clientRef.k's.
        synchronized (clientRef.k) {
            clientRef.k.remove(this);
        }
    }

    public abstract void handleResult(ClientResult result);

    public abstract boolean isReady();
}
