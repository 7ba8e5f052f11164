/*
 * Inflates a layout into a root FrameLayout, replacing what it held, and registers itself with the
 * fragment's listener list. The lifecycle hooks are empty, and subclasses override only the ones
 * they need.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseFunctionView {
    public final Context context;
    public final FrameLayout rootLayout;
    public final BaseDeviceFragment functionFragment;

    public BaseFunctionView(Context context, FrameLayout rootLayout, int layoutId, BaseDeviceFragment functionFragment) {
        // If fail returns, throw null raises NullPointerException, so a null argument never yields
        // an instance.
        if (context == null) {
            ErrorHandler.fail("context is null");
            throw null;
        } else if (rootLayout == null) {
            ErrorHandler.fail("rootLayout is null");
            throw null;
        } else if (functionFragment == null) {
            ErrorHandler.fail("iFunctionFragment is null");
            throw null;
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootLayout.removeAllViews();
            // Inflating with a null parent drops the layout root's own layout parameters.
            rootLayout.addView(inflater.inflate(layoutId, null));
            this.context = context;
            this.rootLayout = rootLayout;
            this.functionFragment = functionFragment;
            // Registration comes last, but a subclass constructor body has not run yet, so a
            // listener called back from add sees only these fields set.
            functionFragment.listeners.add(this);
        }
    }


    public void onStart2() {
    }

    public void onResume4() {
    }

    public void onPause4() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
