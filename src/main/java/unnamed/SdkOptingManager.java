/*
 * Single shared instance that sets up SdkCore and then RemoteConfigManager, under its own lock.
 * initTag marks the manager as initialized. It is set before the two calls, so a second initialize
 * throws. If either call fails it is cleared again, so a later initialize can try once more.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.WeakHashMap;

public final class SdkOptingManager {

    public static final SdkOptingManager INSTANCE = new SdkOptingManager();

    public WeakHashMap listeners = new WeakHashMap<>();

    public String initTag;

    public final void initialize(Context context) {
        synchronized (this) {
            if (this.initTag != null) {
                Logger2.INSTANCE.error("fk3", "already initialized");
                throw new IllegalStateException("already initialized");
            }

            this.initTag = "";

            try {
                SdkCore.INSTANCE.init(context.getApplicationContext(), "OptingManager");
            } catch (IllegalArgumentException e) {
                this.initTag = null;
                throw e;
            }

            try {
                RemoteConfigManager.getInstance().initialize(new NoOpDeviceCallbacks(19));
            } catch (IOException e) {
                SdkCore provider = SdkCore.INSTANCE;
                synchronized (provider) {
                    ClassFinder.checkState(provider.appContext != null, "SdkCore instance not initialized");
                }
                this.initTag = null;
                // sneakyThrow lets the checked IOException leave initialize without a throws
                // clause, once initTag has been reset.
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
