/*
 * Adds no behavior of its own and passes binder, descriptor and code on to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxy {
    public BinderConnection(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }
}
