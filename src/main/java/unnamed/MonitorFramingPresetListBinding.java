package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The view binding of the framing preset list (MonitorFramingPresetList): the row of preset cells,
 * the horizontal scroll view around it and the two edge areas that scroll the row to the previous
 * and the next presets while a preset is dragged over them.
 */
public final class MonitorFramingPresetListBinding {
    public View vwDragPrev;
    public View vwDragNext;
    public LinearLayout llItem;
    public HorizontalScrollView hsvItem;

    public static MonitorFramingPresetListBinding bind(View view) {
        // i is the ID being checked, so the failure message names the first one missing.
        int i = R.id.vw_drag_prev;
        View dragPrev = ViewLookup.findViewByIdRecursive(view, i);
        if (dragPrev != null) {
            i = R.id.vw_drag_next;
            View dragNext = ViewLookup.findViewByIdRecursive(view, i);
            if (dragNext != null) {
                i = R.id.ll_item;
                LinearLayout llItem = (LinearLayout) ViewLookup.findViewByIdRecursive(view, i);
                if (llItem != null) {
                    i = R.id.hsv_item;
                    HorizontalScrollView hsvItem = (HorizontalScrollView) ViewLookup.findViewByIdRecursive(view, i);
                    if (hsvItem != null) {
                        MonitorFramingPresetListBinding binding = new MonitorFramingPresetListBinding();
                        binding.vwDragPrev = dragPrev;
                        binding.vwDragNext = dragNext;
                        binding.llItem = llItem;
                        binding.hsvItem = hsvItem;
                        return binding;
                    }
                }
            }
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
