/*
 * Holds a remote IBinder and returns it unchanged from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements BinderInterface, IInterface {
  public IBinder remote;

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }
}
