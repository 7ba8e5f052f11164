/*
 * Builds one shared instance that holds the Analytics and DataLoaderPool singletons plus its own
 * lock object. It also persists one string per key along with a completion flag, and reports
 * idleness from the shared state's terminated flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;

/**
 * Holds the shared action-log state and writes per-key configuration to shared preferences.
 */
public final class ActionLogPreferences {
    public static final ActionLogPreferences INSTANCE;

    public Analytics state;
    public DataLoaderPool config;
    public Object lock;

    static {
        ActionLogPreferences instance = new ActionLogPreferences();
        instance.state = Analytics.INSTANCE;
        instance.config = DataLoaderPool.INSTANCE;
        instance.lock = new Object();
        // The fence keeps the three field writes above from being reordered after the store that
        // publishes INSTANCE.
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }

    public static void saveConfig(String configKey, String configValue) {
        Context ctx = SdkCore.INSTANCE.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences("com.draratro.csx.bda.actionlog.pref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Both entries go through one editor, so apply() records the value and its completion flag
        // together.
        editor.putString(configKey + "_cfg", configValue);
        editor.putBoolean(configKey + "_action_log_operation_completed", true);
        editor.apply();
    }

    /**
     * Returns true unless the state's terminated flag is set.
     */
    public final boolean isIdle() {
        synchronized (state) {
            return !state.terminated;
        }
    }
}
