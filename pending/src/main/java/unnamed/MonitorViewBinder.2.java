package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAspectMarkerSafetyZoneLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMarkerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawRecordingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.OverlayView;

// The rest of MonitorViewBinder: the monitor screen's binding (bindScreen, bind), whose views'
// classes are still pending (MonitorScreenLayout, MonitorDrawFocusFramingFrame, OverlayView).
public final class MonitorViewBinder {
    /**
     * Same pattern as bindPortrait. The views under 2131297877 and 2131297878 are required but not
     * stored.
     */
    public static MonitorViewBinder bindScreen(View rootView) {
        int id = 2131297877;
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
                            // The cast requires containerView to be a ConstraintLayout, or it
                            // throws ClassCastException.
                            ConstraintLayout left = (ConstraintLayout) containerView;
                            id = 2131296944;
                            // These five lookups search inside containerView and report through
                            // its resources. The views must exist but are not kept.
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
                                                            // The primaryLabel field receives the argument
                                                            // itself, cast to MonitorScreenLayout. The rootView
                                                            // field receives the view under 2131297913.
                                                            MonitorScreenLayout renderer = (MonitorScreenLayout) rootView;
                                                            MonitorViewBinder result = new MonitorViewBinder();
                                                            result.primaryLabel = renderer;
                                                            result.primaryView = primaryMarker;
                                                            result.primaryMarker = secondaryMarker;
                                                            result.secondaryImage = secondaryImage;
                                                            result.secondaryMarker = secondaryMarker2;
                                                            result.secondaryBinding = frameView;
                                                            result.frameView = frameView2;
                                                            result.textView = FCP;
                                                            result.layoutView = fcp;
                                                            result.containerView = recordingSettingContainer;
                                                            result.rootView = rootView2;
                                                            // Same store ordering as in bindPortrait.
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
        String missingId = rootView.getResources().getResourceName(id);
        ErrorHandler.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /** The monitor screen's binding under the names MonitorScreenLayout reads. */
    public static MonitorViewBinder bind(View rootView) {
        MonitorViewBinder result = bindScreen(rootView);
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
        return result;
    }
}
