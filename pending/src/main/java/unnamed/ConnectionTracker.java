/*
 * Binds and unbinds Android services through one process-wide instance made lazily with
 * double-checked locking. Before binding to an explicit component, the tracker looks up that
 * package's application flags and refuses to bind when the package is stopped. Binding goes
 * through the executor overload of bindService when an executor is given.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker {
	public static final Object LOCK = new Object();
	@Nullable
	private static volatile ConnectionTracker instance;

	/**
	 * The volatile field together with the second null check inside LOCK means that only one
	 * instance is ever created, even when several threads race here.
	 */
	public static ConnectionTracker getInstance() {
		if (instance == null) {
			synchronized(LOCK) {
				if (instance == null) {
					ConnectionTracker tracker = new ConnectionTracker();
					new ConcurrentHashMap();
					// The fence keeps the constructor's stores ahead of publishing, so another
					// thread that reads a non-null instance sees a built tracker.
					VarHandle.storeStoreFence();
					instance = tracker;
				}
			}
		}

		ConnectionTracker current = instance;
		UtilityHelpers.checkNotNull(current);
		return current;
	}

	public final void unbind(Context context, BoundServiceConnection connection) {
		try {
			// Any of the three exceptions is caught and ignored, so a failed unbind returns
			// normally.
			context.unbindService(connection);
		} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
			;
		}
	}

	/**
	 * Returns false without binding when the target package is stopped; otherwise returns whatever
	 * bindService reports. Intents with no explicit component skip the package check.
	 */
	public final boolean bind(Context context, String name, Intent intent, BoundServiceConnection connection, @Nullable Executor executor) {
		ComponentName component = intent.getComponent();
		if (component != null) {
			String packageName = component.getPackageName();
			"com.google.android.gms".equals(packageName);
			checkStopped: {
				int flags;
				try {
					flags = DatabaseHolder.getDatabase(context).database.getPackageManager().getApplicationInfo(packageName, 0).flags;
				} catch (PackageManager.NameNotFoundException e) {
					// An unknown package skips the stopped check and binding is still tried.
					break checkStopped;
				}

				// ApplicationInfo.FLAG_STOPPED
				if ((flags & 2097152) != 0) {
					Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
					return false;
				}
			}
		}

		int useExecutor;
		if (executor == null) {
			useExecutor = 0;
		} else {
			useExecutor = 1;
		}

		// Both paths pass the same flag value 4225; the executor overload runs the connection
		// callbacks on the given executor.
		if (useExecutor != 0) {
			return context.bindService(intent, 4225, executor, connection);
		} else {
			boolean bound = context.bindService(intent, connection, 4225);
			return bound;
		}
	}
}
