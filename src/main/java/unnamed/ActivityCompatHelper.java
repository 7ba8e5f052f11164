/*
 * Static pass-throughs to Activity permission calls and to the shared-element ready listener.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityCompatHelper
{
    /**
     * The listener must be a SharedElementCallback.OnSharedElementsReadyListener, otherwise the
     * cast throws ClassCastException.
     */
    public static void notifySharedElementsReady(Object listener)
    {
        ((SharedElementCallback.OnSharedElementsReadyListener)listener).onSharedElementsReady();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
    {
        // The outcome arrives later through the activity's permission result callback, tagged with
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission)
    {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
