/*
 * Holds one SdkCore for the process, created on the first getDatabase call and returned by every
 * later call; creation and lookup run inside a lock on the singleton holder.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE;
    public SdkCore database;

    static {
        DatabaseHolder instance = new DatabaseHolder();
        instance.database = null;
        INSTANCE = instance;
    }

    public static SdkCore getDatabase(Context context) {
        SdkCore d;
        DatabaseHolder instance = INSTANCE;
        synchronized (instance) {
            d = instance.database;
            if (d == null) {
                // Prefers the application context and falls back to the passed context when
                // getApplicationContext returns null.
                Context actualContext = context.getApplicationContext();
                if (actualContext == null) {
                    actualContext = context;
                }

                d = new SdkCore();
                d.appContext = actualContext;
                // The store-store fence orders the appContext write before d is published, so any
                // reader that sees database non-null also sees its context.
                VarHandle.storeStoreFence();
                instance.database = d;
            }
        }
        return d;
    }
}
