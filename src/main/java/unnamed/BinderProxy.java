/*
 * IInterface base that stores a remote IBinder, a descriptor string and a mode. asBinder() returns
 * the stored binder for every mode.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderProxy implements IInterface {

    public final IBinder mRemote;
    public final String DESCRIPTOR;
    public final int mode;

    public BinderProxy(IBinder mRemote, String DESCRIPTOR, int mode) {
        this.mode = mode;
        this.mRemote = mRemote;
        this.DESCRIPTOR = DESCRIPTOR;
    }

    @Override public final IBinder asBinder() {
        switch (this.mode) {
            case 0:
                return mRemote;
            default:
                return mRemote;
        }
    }

}
