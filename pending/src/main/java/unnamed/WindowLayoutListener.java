/*
 * Forwards configuration changes to the tracker's SelectionRequest as a layout notification for
 * the stored activity; low-memory callbacks are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class WindowLayoutListener implements ComponentCallbacks {
    public androidx.window.layout.a layoutInfoTracker;
    public Activity activity;

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        // A null configuration throws here.
        configuration.getClass();
        androidx.window.layout.a tracker = this.layoutInfoTracker;
        final SelectionRequest selectionRequest = tracker.e;
        // With no SelectionRequest on the tracker, the change is dropped.
        if (selectionRequest == null) {
            return;
        }
        final Activity activity = this.activity;
        selectionRequest.notifyLayoutChanged(activity, tracker.a(activity));
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }
}
