/*
 * Relays Android binding callbacks for a client object to that client's handler e as messages
 * tagged with connectionIndex. A live binder is wrapped as a ServiceBinder and published in
 * client.h under lock g before message 7 is posted. Disconnection clears client.h under the same
 * lock and posts message 6. A null binder stores nothing and posts 4 or 5, depending on client.m.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.invoke.VarHandle;

public final class GmsServiceConnection implements ServiceConnection {
    public int connectionIndex;
    public com.google.android.gms.common.internal.a client;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i;
        com.google.android.gms.common.internal.a client = this.client;
        // With a null binder, state m is read under lock f. When it equals 3, t is set and message
        // 5 is posted; otherwise message 4 is posted. Both carry v's current value and 16.
        if (iBinder == null) {
            synchronized (client.f) {
                i = client.m;
            }
            if (i == 3) {
                client.t = true;
                i = 5;
            } else {
                i = 4;
            }
            Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(i, client.v.get(), 16));
            return;
        }
        synchronized (this.client.g) {
            com.google.android.gms.common.internal.a client2 = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceBinder serviceBinder;
            // A local implementation that is already a ServiceBinder is reused; anything else, a
            // remote proxy included, gets a new wrapper.
            if (!(queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBinder))) {
                serviceBinder = (ServiceBinder) queryLocalInterface;
            } else {
                serviceBinder = new ServiceBinder();
                serviceBinder.service = iBinder;
                // The fence keeps the store to service ordered before the later store of the
                // wrapper into client.h.
                VarHandle.storeStoreFence();
            }
            client2.h = serviceBinder;
        }
        com.google.android.gms.common.internal.a client3 = this.client;
        int i2 = this.connectionIndex;
        client3.getClass();
        ServiceConnectedTask task = new ServiceConnectedTask(client3, 0);
        Handler handler2 = client3.e;
        handler2.sendMessage(handler2.obtainMessage(7, i2, -1, task));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.g) {
            this.client.h = null;
        }
        com.google.android.gms.common.internal.a client = this.client;
        int i = this.connectionIndex;
        Handler handler = client.e;
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
