/*
 * Re-centers overlay popups after each layout pass, with kind picking the view type held in
 * target. Kinds 0, 1 and 2 and the default each compute a center point on their panel, store it in
 * a field of that panel and move a popup to it. Kind 3 moves eleven MonitorFragment popups to the
 * center of the fragment's focus map overlay. Since onGlobalLayout can run many times, each step
 * only overwrites positions and skips popups that are null.
 */
package unnamed;

import android.graphics.Point;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * Must match the kind: MonitorSettingsView for 0, CenterMarkerPanel for 1, FocusMapPanel for
     * 2, MonitorFragment for 3, and ZebraPanel for any other value.
     */
    public Object target;

    public ViewLayoutListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                MonitorSettingsView monitorSettingsView = (MonitorSettingsView) target;
                // The center is stored on the view before the popup moves, so the view keeps the
                // latest value even when no popup is attached.
                Point settingsCenter = monitorSettingsView.computeCenter();
                monitorSettingsView.markerPoint = settingsCenter;
                OverlayPopup settingsPopup = monitorSettingsView.popup;
                if (settingsPopup != null) {
                    settingsPopup.setCenter2(settingsCenter);
                    return;
                }
                return;
            case 1:
                CenterMarkerPanel centerMarkerPanel = (CenterMarkerPanel) target;
                Point markerCenter = centerMarkerPanel.computeCenter();
                centerMarkerPanel.touchPoint = markerCenter;
                OverlayPopup markerPopup = centerMarkerPanel.parentPanel;
                if (markerPopup != null) {
                    markerPopup.setCenter2(markerCenter);
                    return;
                }
                return;
            case 2:
                FocusMapPanel focusMapPanel = (FocusMapPanel) target;
                Point mapCenter = focusMapPanel.computeCenter();
                focusMapPanel.touchPoint = mapCenter;
                OverlayPopup mapPopup = focusMapPanel.dismissListener;
                if (mapPopup != null) {
                    mapPopup.setCenter2(mapCenter);
                    return;
                }
                return;
            case 3:
                // Nothing moves unless focusMapOverlay is set. Each block reads the field again
                // and takes a fresh center point from it for its popup.
                MonitorFragment monitorFragment = (MonitorFragment) target;
                OverlayPopup focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.falseColorSelector;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.monitorRecorder;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.frameSettings;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.liveViewStats;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.cameraSource;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                if (monitorFragment.focusMapOverlay != null) {
                    OverlayPopup popup = monitorFragment.exposureControl;
                    // The exposure control popup moves only when its debugName equals "Guide Frame
                    // Color Dialog"; with any other name it stays where it is.
                    if (popup != null && Objects.equals(popup.debugName, "Guide Frame Color Dialog")) {
                        monitorFragment.exposureControl.setCenter2(monitorFragment.focusMapOverlay.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.cameraController;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.cameraConnection;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.cameraStatus;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.loadingIndicator;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                    }
                }
                focusMap = monitorFragment.focusMapOverlay;
                if (focusMap != null) {
                    OverlayPopup popup = monitorFragment.assistStatusHolder;
                    if (popup != null) {
                        popup.setCenter2(focusMap.getCenterPoint());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind not matched above lands here, including values above 3 and negative
                // ones.
                ZebraPanel zebraPanel = (ZebraPanel) target;
                Point zebraCenter = zebraPanel.computeCenter();
                zebraPanel.anchor = zebraCenter;
                OverlayPopup nextPopup = zebraPanel.nextPanel;
                if (nextPopup != null) {
                    nextPopup.setCenter2(zebraCenter);
                }
                OverlayPopup prevPopup = zebraPanel.prevPanel;
                if (prevPopup != null) {
                    // prevPanel gets the stored anchor, which at this point is the same center
                    // just given to nextPanel, so both popups share one position.
                    prevPopup.setCenter2(zebraPanel.anchor);
                    return;
                }
                return;
        }
    }
}
