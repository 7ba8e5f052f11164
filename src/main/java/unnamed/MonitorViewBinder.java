/*
 * Binds monitor views by ID into one holder object, in two shapes. bindPortrait covers the
 * portrait recording-status layout, bindScreen covers the full monitor screen, and bind re-exposes
 * the bindScreen result under the names MonitorScreenLayout reads. Each lookup is nested under the
 * success of the one before it. On the first missing view, the resource name of that view goes to
 * ErrorHandler.fail and the method returns null. Found views are cast to their expected classes,
 * so a view of the wrong class throws ClassCastException instead of being reported.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAspectMarkerSafetyZoneLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMarkerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawRecordingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.OverlayView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout;

public final class MonitorViewBinder {
    /**
     * bindPortrait and bindScreen fill these fields with different views of different classes,
     * which is why most are typed Object or View. What a field holds depends on which method built
     * the object.
     */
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

    public static MonitorViewBinder bindPortrait(View rootView) {
        // id holds the ID of the lookup in progress, so when the chain breaks, the report at the
        // end names the view that was missing.
        int id = 2131297493;
        StrokedTextView primaryLabel = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297493);
        // A null result skips every nested block and falls through to the shared report, with id
        // still naming this view.
        if (primaryLabel != null) {
            id = 2131297689;
            StrokedTextView primaryView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131297689);
            if (primaryView != null) {
                id = 2131297858;
                ConstraintLayout containerView = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297858);
                if (containerView != null) {
                    id = 2131297860;
                    View primaryMarkerView = ViewLookup.findViewByIdRecursive(rootView, 2131297860);
                    if (primaryMarkerView != null) {
                        // Each rec-status block is wrapped in its own MonitorControlPartsBinding.
                        // Three are built: from primaryMarkerView, secondaryMarkerView and
                        // secondaryBindingView.
                        MonitorControlPartsBinding primaryMarker = MonitorControlPartsBinding.bindRecStatus(primaryMarkerView);
                        id = 2131297862;
                        ImageView secondaryImage = (ImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297862);
                        if (secondaryImage != null) {
                            id = 2131297864;
                            View secondaryMarkerView = ViewLookup.findViewByIdRecursive(rootView, 2131297864);
                            if (secondaryMarkerView != null) {
                                MonitorControlPartsBinding secondaryMarker = MonitorControlPartsBinding.bindRecStatus(secondaryMarkerView);
                                // Unlike the other lookups, this one sets id only in the else
                                // branch, after it fails; the report still names the right view.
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
                                                        // Casts the root itself, so rootView must be a
                                                        // MonitorRecStatusPortraitLayout; this cast runs
                                                        // only after every child was found.
                                                        MonitorRecStatusPortraitLayout layout = (MonitorRecStatusPortraitLayout) rootView;
                                                        // The holder is created only after every lookup
                                                        // succeeded, so each field assigned here is
                                                        // non-null.
                                                        MonitorViewBinder result = new MonitorViewBinder();
                                                        result.primaryLabel = primaryLabel;
                                                        result.primaryView = primaryView;
                                                        result.primaryMarker = primaryMarker;
                                                        result.secondaryImage = secondaryImage;
                                                        result.secondaryMarker = secondaryMarker;
                                                        result.secondaryBinding = secondaryBinding;
                                                        result.frameView = frameView;
                                                        result.layoutView = layoutView;
                                                        // Field names do not match the views here:
                                                        // threadsView goes into containerView, timerView
                                                        // into textView and selectView into rootView. So
                                                        // rootView in the binding is a child LinearLayout,
                                                        // not the root passed in.
                                                        result.containerView = threadsView;
                                                        result.textView = timerView;
                                                        result.rootView = selectView;
                                                        // Orders the field stores above before any later
                                                        // store, such as the one that publishes result to
                                                        // another thread.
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
        // Reached when any lookup on rootView returned null; getResourceName turns the ID into its
        // resource name for the message. Null is returned if ErrorHandler.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
    /**
     * Uses the same nesting as bindPortrait, but five lookups run inside containerView and report
     * through containerView's resources. Those five views, plus the first two found, must exist
     * but are not kept in the binding.
     */
    public static MonitorViewBinder bindScreen(View rootView) {
        int id = 2131297877;
        // id starts at the first lookup's ID, as in bindPortrait.
        MonitorAspectMarkerSafetyZoneLayout primaryLabel = (MonitorAspectMarkerSafetyZoneLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297877);
        if (primaryLabel != null) {
            id = 2131297878;
            MonitorCenterMarker primaryView = (MonitorCenterMarker) ViewLookup.findViewByIdRecursive(rootView, 2131297878);
            if (primaryView != null) {
                id = 2131297879;
                MonitorDrawFocusFramingFrame primaryMarker = (MonitorDrawFocusFramingFrame) ViewLookup.findViewByIdRecursive(rootView, 2131297879);
                if (primaryMarker != null) {
                    id = 2131297880;
                    MonitorDrawFocusFramingFrame secondaryMarker = (MonitorDrawFocusFramingFrame) ViewLookup.findViewByIdRecursive(rootView, 2131297880);
                    if (secondaryMarker != null) {
                        id = 2131297881;
                        View containerView = ViewLookup.findViewByIdRecursive(rootView, 2131297881);
                        if (containerView != null) {
                            // Requires containerView to be a ConstraintLayout; otherwise this
                            // throws ClassCastException.
                            ConstraintLayout left = (ConstraintLayout) containerView;
                            id = 2131296944;
                            // Each child check inside containerView returns early with its own
                            // report, so a miss here never reaches the shared report at the end.
                            if ((ConstraintLayout) ViewLookup.findViewByIdRecursive(containerView, 2131296944) == null) {
                                String missingId = containerView.getResources().getResourceName(id);
                                ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
                                return null;
                            }
                            id = 2131296996;
                            View centerView = ViewLookup.findViewByIdRecursive(containerView, 2131296996);
                            if (centerView == null) {
                                String missingId = containerView.getResources().getResourceName(id);
                                ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
                                return null;
                            }
                            id = 2131296998;
                            View rightView = ViewLookup.findViewByIdRecursive(containerView, 2131296998);
                            if (rightView == null) {
                                String missingId = containerView.getResources().getResourceName(id);
                                ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
                                return null;
                            }
                            id = 2131298306;
                            View topView = ViewLookup.findViewByIdRecursive(containerView, 2131298306);
                            if (topView == null) {
                                String missingId = containerView.getResources().getResourceName(id);
                                ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
                                return null;
                            }
                            id = 2131298308;
                            View bottomView = ViewLookup.findViewByIdRecursive(containerView, 2131298308);
                            if (bottomView == null) {
                                String missingId = containerView.getResources().getResourceName(id);
                                ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
                                return null;
                            }
                            id = 2131297882;
                            // From here on, lookups search from rootView again.
                            ImageView secondaryImage = (ImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297882);
                            if (secondaryImage != null) {
                                id = 2131297883;
                                MonitorMarkerLayout secondaryMarker2 = (MonitorMarkerLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297883);
                                if (secondaryMarker2 != null) {
                                    id = 2131297884;
                                    OverlayView frameView = (OverlayView) ViewLookup.findViewByIdRecursive(rootView, 2131297884);
                                    if (frameView != null) {
                                        id = 2131297885;
                                        MonitorDrawRecordingFrame frameView2 = (MonitorDrawRecordingFrame) ViewLookup.findViewByIdRecursive(rootView, 2131297885);
                                        if (frameView2 != null) {
                                            id = 2131297886;
                                            TextView FCP = (TextView) ViewLookup.findViewByIdRecursive(rootView, 2131297886);
                                            if (FCP != null) {
                                                id = 2131297887;
                                                LinearLayout fcp = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297887);
                                                if (fcp != null) {
                                                    id = 2131297888;
                                                    ConstraintLayout recordingSettingContainer = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297888);
                                                    if (recordingSettingContainer != null) {
                                                        id = 2131297913;
                                                        View rootView2 = ViewLookup.findViewByIdRecursive(rootView, 2131297913);
                                                        if (rootView2 != null) {
                                                            // The root must be a MonitorScreenLayout, and it is
                                                            // stored as primaryLabel.
                                                            MonitorScreenLayout renderer = (MonitorScreenLayout) rootView;
                                                            MonitorViewBinder result = new MonitorViewBinder();
                                                            // The stored fields are shifted against the local
                                                            // names: primaryView gets the first focus framing
                                                            // frame, primaryMarker the second, secondaryMarker
                                                            // the MonitorMarkerLayout and secondaryBinding the
                                                            // OverlayView.
                                                            result.primaryLabel = renderer;
                                                            result.primaryView = primaryMarker;
                                                            result.primaryMarker = secondaryMarker;
                                                            result.secondaryImage = secondaryImage;
                                                            result.secondaryMarker = secondaryMarker2;
                                                            result.secondaryBinding = frameView;
                                                            result.frameView = frameView2;
                                                            // textView, layoutView, containerView and rootView
                                                            // take the TextView, the LinearLayout, the
                                                            // ConstraintLayout and the last view looked up, in
                                                            // lookup order.
                                                            result.textView = FCP;
                                                            result.layoutView = fcp;
                                                            result.containerView = recordingSettingContainer;
                                                            result.rootView = rootView2;
                                                            VarHandle.storeStoreFence();
                                                            return result;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports failures for lookups made on rootView; the five containerView lookups report on
        // their own above.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /** The monitor screen's binding under the names MonitorScreenLayout reads. */
    public static MonitorViewBinder bind(View rootView) {
        // Assumes bindScreen returned a binding; a null result throws NullPointerException on the
        // next line.
        MonitorViewBinder result = bindScreen(rootView);
        // Mapping: errorImage is the ImageView, messageText the TextView, messageContainer the
        // LinearLayout and errorOverlay the ConstraintLayout. focusFrame and framingFrame are the
        // two focus framing frames, recordingFrame the MonitorDrawRecordingFrame, bottomView the
        // last view looked up, markerLayout the MonitorMarkerLayout and overlayView the
        // OverlayView.
        result.errorImage = result.secondaryImage;
        result.messageText = result.textView;
        result.messageContainer = result.layoutView;
        result.errorOverlay = result.containerView;
        result.focusFrame = result.primaryView;
        result.framingFrame = result.primaryMarker;
        result.recordingFrame = result.frameView;
        result.bottomView = result.rootView;
        result.markerLayout = result.secondaryMarker;
        result.overlayView = result.secondaryBinding;
        // The earlier fields keep their values, so each view can be reached under both names.
        return result;
    }
}
