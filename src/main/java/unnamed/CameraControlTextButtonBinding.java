/*
 * Binds the text button part's view: finds its inner layout and its label by id anywhere under the
 * view, and reports the id of the first one missing through ErrorHandler.fail.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlTextButtonParts;

/**
 * The view binding of MonitorCameraControlTextButtonParts (ComponentHolder's binder of the text
 * button, under the name its view uses): the part itself, its inner layout and its label.
 */
public final class CameraControlTextButtonBinding {
    public Object root;
    public Object cameraControlTextButton;
    public Object itemName;

    public static CameraControlTextButtonBinding bind(View view) {
        // Starts as the inner layout's id and becomes the label's id once the layout is found, so
        // the failure message names the first required view that is absent.
        int missingId = 2131297487;
        LinearLayout baseLayout = (LinearLayout) ViewLookup.findViewByIdRecursive(view, 2131297487);
        if (baseLayout != null) {
            // The bound view must itself be the part; any other view type makes this cast throw.
            MonitorCameraControlTextButtonParts parts = (MonitorCameraControlTextButtonParts) view;
            StrokedTextView textView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297489);
            if (textView != null) {
                CameraControlTextButtonBinding holder = new CameraControlTextButtonBinding();
                holder.cameraControlTextButton = baseLayout;
                holder.root = parts;
                holder.itemName = textView;
                // Keeps the three field stores ordered before the holder is returned.
                VarHandle.storeStoreFence();
                return holder;
            }
            missingId = 2131297489;
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
