/*
 * Exposes an Activity's back-invoked dispatcher and registers or unregisters back callbacks on it.
 * Registration wraps the given BackCallback2 in a new BackCallback at priority 1000000 and returns
 * that wrapper, which is the object to pass to unregisterBackCallback later. Dispatcher arguments
 * are typed Object and cast to OnBackInvokedDispatcher, so anything else throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Helpers for the platform back-invoked callback API.
 */
public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackCallback2 callback) {
        // A null callback fails here, before any wrapper is made or registered.
        Objects.requireNonNull(callback);
        var CompatCallback = new BackCallback(0);
        CompatCallback.target = callback;
        // The fence orders the target write before the wrapper reaches the dispatcher.
        VarHandle.storeStoreFence();

        // 1000000 is the overlay priority
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, CompatCallback);
        // Callers keep this wrapper, not their own callback, because unregistering needs the exact
        // registered object.
        return CompatCallback;
    }
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
