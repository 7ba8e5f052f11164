package unnamed;

import android.view.View;
import android.widget.TextView;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;

/**
 * The view-binding role of AdvancedFocusItem (its kinds 0 and 2; 3 is the snapshot thumbnail's), under its own name: primary is
 * the bound part itself, secondary the child its view reads (the image button's image, the text
 * panel's text).
 */
public final class MonitorPanelBinding {
    public final int kind;
    public Object primary;
    public Object secondary;

    public MonitorPanelBinding(int kind) {
        this.kind = kind;
    }

    public static MonitorPanelBinding bindImageButtons(View view) {
        AlphaImageView imageView = (AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297623);
        if (imageView != null) {
            MonitorPanelBinding binding = new MonitorPanelBinding(0);
            binding.primary = (MonitorImageButtonLayout) view;
            binding.secondary = imageView;
            VarHandle.storeStoreFence();
            return binding;
        }
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297623)));
        return null;
    }

    public static MonitorPanelBinding bindTextPanel(View view) {
        // Same scheme as AdvancedFocusItem.bindSliderPanel: the checks run in order, and the error names the first
        // missing id.
        int id = 2131296726;
        if (ViewLookup.findViewByIdRecursive(view, 2131296726) != null) {
            id = 2131296728;
            if ((TextView) ViewLookup.findViewByIdRecursive(view, 2131296728) != null) {
                id = 2131297853;
                StrokedTextView textView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297853);
                if (textView != null) {
                    MonitorPanelBinding binding = new MonitorPanelBinding(2);
                    binding.primary = (MonitorTextPositionAdjustedTextLayout) view;
                    binding.secondary = textView;
                    VarHandle.storeStoreFence();
                    return binding;
                }
            }
        }
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
