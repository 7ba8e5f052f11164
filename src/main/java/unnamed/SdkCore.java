/*
 * Holds the process-wide application context behind the single INSTANCE and records in shared
 * preferences which modules have started. init must run before getContext. The first init stores
 * the application context and sets up the cid, and later inits must pass the same application
 * context. Each init also adds its module name to the stored module set. init and getContext
 * synchronize on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class SdkCore
{
	public static final SdkCore INSTANCE;
	
	public Context appContext;
	
	public SdkCore() {
		super();
	}
	
	public Context getContext() {
        synchronized (this) {
            // Fails the state check when init has not yet stored a context.
            ClassFinder.checkState(appContext != null, "SdkCore instance not initialized");
            return this.appContext;
        }
    }
	
	public void init(final Context context, final String module) {
        synchronized (this) {
            ClassFinder.checkNotNull("ApplicationContext", context);
            if (this.appContext != null) {
                // Compares by reference, so a different application context instance is rejected
                // even after a successful first init.
                if (this.appContext != context.getApplicationContext()) {
                    throw new IllegalArgumentException("ApplicationContext is not match initialized context");
                }
            }
            else {
                this.appContext = context.getApplicationContext();
                context.getApplicationContext().getPackageManager();
                this.initCid();
            }
            // Runs on every init, including repeats, so each caller's module is recorded once.
            this.registerModule(module);
        }
    }
	
	/**
	 * Picks the cid in order: one left in the action-log preferences, which is moved by deleting
	 * it there, then the one already in the core preferences, and otherwise a new random UUID.
	 * Whichever is chosen is written to the core preferences, so later runs find it there.
	 */
	public void initCid() {
        final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("com.draratro.csx.bda.sdpcore.pref", 0);
        final SharedPreferences sharedPreferences2 = this.appContext.getSharedPreferences("com.draratro.csx.bda.actionlog.pref", 0);
        String cid;
        if (!(cid = sharedPreferences2.getString("cid", "")).isEmpty()) {
            sharedPreferences2.edit().remove("cid").apply();
        }
        else {
            cid = sharedPreferences.getString("cid", "");
            if (cid.isEmpty()) {
                cid = UUID.randomUUID().toString();
            }
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("cid", cid);
        edit.apply();
    }
	
	public void registerModule(final String module) {
        final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("com.draratro.csx.bda.sdpcore.pref", 0);
        // The stored set is copied into a new HashSet, so the instance returned by getStringSet is
        // never changed in place.
        final Set<String> set = sharedPreferences.getStringSet("module", new HashSet<>());
        final HashSet<String> modules = new HashSet<>(set);
        // A module that is already recorded causes no write and no log line.
        if (!modules.contains(module)) {
            modules.add(module);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putStringSet("module", modules);
            edit.apply();
            AppLogger.Logger2.info("nl3", "Addition of management module by " + module + " start.");
        }
    }
	
	static {
		INSTANCE = new SdkCore();
	}
}
