package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout;

/**
 * Holds the views found by bindPortrait or bindScreen. Field names do not match what is stored;
 * each factory's assignments define the contents. bindScreen and bind wait in MonitorViewBinder.2.java
 * (pending) until the monitor screen's views are built.
 */
public final class MonitorViewBinder {
    public Object secondaryBinding;
    public View primaryView;
    public Object primaryLabel;
    public TextView textView;
    public View secondaryImage;
    public Object secondaryMarker;
    public View frameView;
    public View rootView;
    public View layoutView;
    public View containerView;
    public Object primaryMarker;

    // The names MonitorScreenLayout reads: bind copies bindScreen's views into them.
    public View errorImage;
    public TextView messageText;
    public View messageContainer;
    public View errorOverlay;
    public View focusFrame;
    public Object framingFrame;
    public View recordingFrame;
    public View bottomView;
    public Object markerLayout;
    public Object overlayView;

    /**
     * Every lookup is required. id always holds the ID being looked up, so the single failure path
     * after the nested checks names the missing view. If ErrorHandler.fail returns, the caller
     * receives null.
     */
    public static MonitorViewBinder bindPortrait(View rootView) {
        int id = 2131297493;
        StrokedTextView primaryLabel = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297493);
        if (primaryLabel != null) {
            id = 2131297689;
            StrokedTextView primaryView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297689);
            if (primaryView != null) {
                id = 2131297858;
                // Required, but not stored in the result.
                ConstraintLayout containerView = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297858);
                if (containerView != null) {
                    id = 2131297860;
                    View primaryMarkerView = ViewLookup.findViewByIdRecursive(rootView, 2131297860);
                    if (primaryMarkerView != null) {
                        MonitorControlPartsBinding primaryMarker = MonitorControlPartsBinding.bindRecStatus(primaryMarkerView);
                        id = 2131297862;
                        ImageView secondaryImage = (ImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297862);
                        if (secondaryImage != null) {
                            id = 2131297864;
                            View secondaryMarkerView = ViewLookup.findViewByIdRecursive(rootView, 2131297864);
                            if (secondaryMarkerView != null) {
                                MonitorControlPartsBinding secondaryMarker = MonitorControlPartsBinding.bindRecStatus(secondaryMarkerView);
                                // This lookup does not set id beforehand; the else branch sets it,
                                // so a miss is reported under 2131297867 and not 2131297864.
                                View secondaryBindingView = ViewLookup.findViewByIdRecursive(rootView, 2131297867);
                                if (secondaryBindingView != null) {
                                    MonitorControlPartsBinding secondaryBinding = MonitorControlPartsBinding.bindRecStatus(secondaryBindingView);
                                    id = 2131297874;
                                    StrokedTextView frameView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297874);
                                    if (frameView != null) {
                                        id = 2131297936;
                                        LinearLayout layoutView = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297936);
                                        if (layoutView != null) {
                                            id = 2131297938;
                                            StrokedTextView threadsView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297938);
                                            if (threadsView != null) {
                                                id = 2131297941;
                                                StrokedTextView timerView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297941);
                                                if (timerView != null) {
                                                    id = 2131297942;
                                                    LinearLayout selectView = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297942);
                                                    if (selectView != null) {
                                                        // rootView must be a MonitorRecStatusPortraitLayout,
                                                        // or this throws ClassCastException; the cast value
                                                        // is not stored.
                                                        MonitorRecStatusPortraitLayout layout = (MonitorRecStatusPortraitLayout) rootView;
                                                        MonitorViewBinder result = new MonitorViewBinder();
                                                        result.primaryLabel = primaryLabel;
                                                        result.primaryView = primaryView;
                                                        result.primaryMarker = primaryMarker;
                                                        result.secondaryImage = secondaryImage;
                                                        result.secondaryMarker = secondaryMarker;
                                                        result.secondaryBinding = secondaryBinding;
                                                        result.frameView = frameView;
                                                        result.layoutView = layoutView;
                                                        // containerView receives the view found under
                                                        // 2131297938, and rootView receives the layout found
                                                        // under 2131297942, not the argument.
                                                        result.containerView = threadsView;
                                                        result.textView = timerView;
                                                        result.rootView = selectView;
                                                        // Keeps the field stores above from being reordered
                                                        // after later stores, such as a caller publishing
                                                        // the reference.
                                                        VarHandle.storeStoreFence();
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    id = 2131297867;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
