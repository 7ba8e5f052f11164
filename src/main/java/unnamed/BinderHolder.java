/*
 * Returns its public binder field from asBinder, null until that field is set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements IResultReceiver {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
