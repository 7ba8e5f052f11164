/*
 * Client-side binder stub: getAccount writes the descriptor as the interface token, sends
 * transaction code 2 to the remote binder and reads an Account parcelable from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountProxy extends BinderProxy implements Lifecycle {
    public AccountProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override // unnamed.Lifecycle
    public final Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(2, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the Account is read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Account account = (Account) ParcelUtils.readParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
