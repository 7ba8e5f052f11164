package unnamed;

import android.graphics.Point;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * One listener type serves several owners: kind decides which class target is cast to, so kind and
 * target must be set together.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public Object target;

    public ViewLayoutListener(int i) {
        this.kind = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Kinds 0, 1 and 2 and the default share one pattern: compute the owner's center, store
        // it, then move its popup there. Any kind outside 0 to 3 falls to the default and casts
        // target to ZebraPanel, so a target of another class throws ClassCastException.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MonitorSettingsView monitorSettingsView = (MonitorSettingsView) obj;
                Point d8 = monitorSettingsView.computeCenter();
                // The point is stored even when no popup exists, so the field always holds the
                // latest layout center.
                monitorSettingsView.markerPoint = d8;
                OverlayPopup overlayPopup = monitorSettingsView.popup;
                if (overlayPopup != null) {
                    overlayPopup.setCenter2(d8);
                    return;
                }
                return;
            case 1:
                CenterMarkerPanel centerMarkerPanel = (CenterMarkerPanel) obj;
                Point d10 = centerMarkerPanel.computeCenter();
                centerMarkerPanel.touchPoint = d10;
                OverlayPopup overlayPopup2 = centerMarkerPanel.parentPanel;
                if (overlayPopup2 != null) {
                    overlayPopup2.setCenter2(d10);
                    return;
                }
                return;
            case 2:
                FocusMapPanel focusMapPanel = (FocusMapPanel) obj;
                Point d11 = focusMapPanel.computeCenter();
                focusMapPanel.touchPoint = d11;
                OverlayPopup overlayPopup3 = focusMapPanel.dismissListener;
                if (overlayPopup3 != null) {
                    overlayPopup3.setCenter2(d11);
                    return;
                }
                return;
            case 3:
                // Kind 3 moves every popup the fragment holds onto the center of focusMapOverlay.
                // While focusMapOverlay is null, no popup is moved. Popup fields that are null are
                // skipped one by one.
                MonitorFragment monitorFragment = (MonitorFragment) obj;
                Logger3 logger2 = MonitorFragment.LOG;
                OverlayPopup overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup5 = monitorFragment.falseColorSelector;
                    if (overlayPopup5 != null) {
                        overlayPopup5.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup6 = monitorFragment.monitorRecorder;
                    if (overlayPopup6 != null) {
                        overlayPopup6.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup7 = monitorFragment.frameSettings;
                    if (overlayPopup7 != null) {
                        overlayPopup7.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup8 = monitorFragment.liveViewStats;
                    if (overlayPopup8 != null) {
                        overlayPopup8.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup9 = monitorFragment.cameraSource;
                    if (overlayPopup9 != null) {
                        overlayPopup9.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                if (monitorFragment.focusMapOverlay != null) {
                    OverlayPopup overlayPopup10 = monitorFragment.exposureControl;
                    // exposureControl is only moved when its debugName equals "Guide Frame Color
                    // Dialog". Objects.equals also accepts a null debugName, which simply does not
                    // match.
                    if (overlayPopup10 != null && Objects.equals(overlayPopup10.debugName, "Guide Frame Color Dialog")) {
                        monitorFragment.exposureControl.setCenter2(monitorFragment.focusMapOverlay.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup11 = monitorFragment.cameraController;
                    if (overlayPopup11 != null) {
                        overlayPopup11.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup12 = monitorFragment.cameraConnection;
                    if (overlayPopup12 != null) {
                        overlayPopup12.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup13 = monitorFragment.cameraStatus;
                    if (overlayPopup13 != null) {
                        overlayPopup13.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup14 = monitorFragment.loadingIndicator;
                    if (overlayPopup14 != null) {
                        overlayPopup14.setCenter2(overlayPopup4.getCenterPoint());
                    }
                }
                overlayPopup4 = monitorFragment.focusMapOverlay;
                if (overlayPopup4 != null) {
                    OverlayPopup overlayPopup15 = monitorFragment.assistStatusHolder;
                    if (overlayPopup15 != null) {
                        overlayPopup15.setCenter2(overlayPopup4.getCenterPoint());
                        return;
                    }
                    return;
                }
                return;
            default:
                // nextPanel gets the computed point directly. prevPanel gets the anchor field read
                // back after nextPanel has been moved.
                ZebraPanel zebraPanel = (ZebraPanel) obj;
                Point d13 = zebraPanel.computeCenter();
                zebraPanel.anchor = d13;
                OverlayPopup overlayPopup16 = zebraPanel.nextPanel;
                if (overlayPopup16 != null) {
                    overlayPopup16.setCenter2(d13);
                }
                OverlayPopup overlayPopup17 = zebraPanel.prevPanel;
                if (overlayPopup17 != null) {
                    overlayPopup17.setCenter2(zebraPanel.anchor);
                    return;
                }
                return;
        }
    }
}
