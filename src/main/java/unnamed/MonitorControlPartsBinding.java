/*
 * Binds three kinds of monitor part view to one three-field holder. primary holds the part itself,
 * and secondary and context hold its two required children. Each factory looks the children up by
 * raw resource ID in a fixed order. It fills a new holder only when both are found, and otherwise
 * passes the name of the first missing ID to ErrorHandler.fail. A store-store fence before each
 * return keeps the field writes ahead of any later store that hands the holder out.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

/**
 * The view-binding role of ComponentHolder, under its own name: primary is the bound part itself,
 * secondary and context the two children its view reads.
 */
public final class MonitorControlPartsBinding {
    /**
     * The second child: the stroked text in bindRecStatus and bindCameraControlSwitch, the stop
     * button in bindPlayBackButtons.
     */
    public Object context;
    /**
     * The view passed in, cast to the part type its factory expects.
     */
    public Object primary;
    /**
     * The first child: the image view, the play button or the alpha switch, by factory.
     */
    public Object secondary;

    /**
     * The cast comes first, so a view of the wrong type throws ClassCastException before any
     * lookup.
     */
    public static MonitorControlPartsBinding bindRecStatus(View view) {
        MonitorRecStatusParts parts = (MonitorRecStatusParts) view;
        // missingId is set to each ID before its lookup, so the failure message names the lookup
        // that came back null.
        int missingId = 2131297869;
        ImageView iconView = (ImageView) ViewLookup.findViewByIdRecursive(view, 2131297869);
        if (iconView != null) {
            missingId = 2131297870;
            StrokedTextView textView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297870);
            if (textView != null) {
                MonitorControlPartsBinding holder = new MonitorControlPartsBinding();
                holder.primary = parts;
                holder.secondary = iconView;
                holder.context = textView;
                // The fence orders the three field stores before any store that follows, so code
                // reading the holder through a later-published reference sees primary, secondary
                // and context set.
                VarHandle.storeStoreFence();
                return holder;
            }
        }
        // If fail returns, null is returned, and callers get no holder.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Unlike bindRecStatus, the cast of view happens only after both children are found. A view of
     * the wrong type with a missing child therefore reaches the failure report instead of a
     * ClassCastException.
     */
    public static MonitorControlPartsBinding bindPlayBackButtons(View view) {
        int missingId = 2131297939;
        AlphaImageViewLight playButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, 2131297939);
        if (playButton != null) {
            missingId = 2131297940;
            AlphaImageViewLight stopButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, 2131297940);
            if (stopButton != null) {
                MonitorVericPlayBackButtonParts parts = (MonitorVericPlayBackButtonParts) view;
                MonitorControlPartsBinding holder = new MonitorControlPartsBinding();
                holder.primary = parts;
                holder.secondary = playButton;
                holder.context = stopButton;
                VarHandle.storeStoreFence();
                return holder;
            }
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Same order as bindPlayBackButtons: the alpha switch, then the stroked text, and only then
     * the cast to MonitorCameraControlSwitch.
     */
    public static MonitorControlPartsBinding bindCameraControlSwitch(View view) {
        int missingId = 2131297485;
        AlphaSwitch alphaSwitch = (AlphaSwitch) ViewLookup.findViewByIdRecursive(view, 2131297485);
        if (alphaSwitch != null) {
            missingId = 2131297486;
            StrokedTextView textView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297486);
            if (textView != null) {
                MonitorCameraControlSwitch controlSwitch = (MonitorCameraControlSwitch) view;
                MonitorControlPartsBinding holder = new MonitorControlPartsBinding();
                holder.primary = controlSwitch;
                holder.secondary = alphaSwitch;
                holder.context = textView;
                VarHandle.storeStoreFence();
                return holder;
            }
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
