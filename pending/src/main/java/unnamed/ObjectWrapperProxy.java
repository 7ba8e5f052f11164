package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client binder proxy that sends a callback binder and a response status in transaction code 2. It
 * returns the object wrapper binder from the reply, or null when the reply carries none.
 */
public final class ObjectWrapperProxy extends BinderProxy {
    public final ObjectWrapper createWrapper(BinderCallback binderCallback,
            ResponseStatus responseStatus) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        int i = BinderConstants.FLAGS;
        obtain.writeStrongBinder(binderCallback);
        // A 1 before the parcelable marks it as present, which is the usual AIDL convention for a
        // non-null argument.
        obtain.writeInt(1);
        responseStatus.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.remote.transact(2, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        IBinder readStrongBinder = obtain2.readStrongBinder();
        int i2 = BinderCallback.TRANSACTION_CODE;
        ObjectWrapper objectWrapper = null;
        if (readStrongBinder != null) {
            // A binder from the same process yields its local interface directly; otherwise the
            // raw binder is wrapped in a remote proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(
                    "com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                objectWrapper = (ObjectWrapper) queryLocalInterface;
            } else {
                objectWrapper = new RemoteObjectWrapper(readStrongBinder,
                        "com.google.android.gms.dynamic.IObjectWrapper", 1);
            }
        }
        obtain2.recycle();
        return objectWrapper;
    }

    public ObjectWrapperProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
