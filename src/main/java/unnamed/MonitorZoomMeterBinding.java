package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorZoomMeterBarLayout;

/**
 * The view-binding role of ListenerAdapter (its kind 23), under its own name: the zoom meter bar's
 * required children, keeping the split bar marker that the bar moves.
 */
public final class MonitorZoomMeterBinding {
    public View target;

    public static MonitorZoomMeterBinding bind(View view) {
        // i tracks the ID being checked, so the failure message names the first one missing: the
        // split bar, then the zoom meter.
        int i = R.id.monitor_split_bar;
        View splitBar = ViewLookup.findViewByIdRecursive(view, R.id.monitor_split_bar);
        if (splitBar != null) {
            i = R.id.monitor_zoom_meter;
            if (((FrameLayout) ViewLookup.findViewByIdRecursive(view, R.id.monitor_zoom_meter)) != null) {
                // When both views exist, view must be a MonitorZoomMeterBarLayout or this cast
                // throws ClassCastException.
                MonitorZoomMeterBarLayout layout = (MonitorZoomMeterBarLayout) view;
                MonitorZoomMeterBinding binding = new MonitorZoomMeterBinding();
                binding.target = splitBar;
                VarHandle.storeStoreFence();
                return binding;
            }
        }
        // If fail returns, the caller receives null.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
