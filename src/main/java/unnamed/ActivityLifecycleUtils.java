/*
 * Registers lifecycle callbacks on the given activity after getClass calls reject either null
 * argument with NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleUtils {
    public static final void registerLifecycleCallbacks(Activity main, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        main.getClass();
        activityLifecycleCallbacks.getClass();
        main.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
