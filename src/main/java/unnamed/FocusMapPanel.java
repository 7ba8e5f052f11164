/*
 * A popup panel for the focus map. bindData copies mode, pin, alpha and extent from AssistSettings
 * into labels, two sliders and a switch, and disables and dims the vertical controls while the pin
 * is off. applyFocusMapType persists a newly chosen type and writes it into the monitor's assist
 * settings. It then pushes those settings to the layout controller and the frame settings, and
 * finally dismisses any open dialog.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class FocusMapPanel extends OverlayPopup {
    public static final void applyFocusMapType(FocusMapPanel panel, FocusMapType type) {
        // Choosing the current type, or having no host, saves nothing. The dialog is still
        // dismissed below.
        if (type != panel.focusMapType) {
            ViewState host = panel.host2;
            if (host != null) {
                MonitorFragment controller = host.host.fragment;
                ScreenState screenState = controller.cameraState;
                // The getClass calls serve as null checks: each throws NullPointerException if its
                // object is null.
                screenState.getClass();
                // The choice is persisted before the in-memory settings are changed.
                PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_TYPE, type);
                FocusMapData data = screenState.assistSettings.focusMap;
                data.getClass();
                type.getClass();
                // This changes the AssistSettings object held by cameraState, so both calls below
                // see the new mode.
                data.mode = type;
                controller.monitorLayoutController.applyAssistSettings(controller.cameraState.assistSettings);
                controller.frameSettings.setFocusMap(controller.cameraState.assistSettings);
            }
        }
        // Runs whether or not the type changed.
        OverlayPopup abstractPanel = panel.dismissListener;
        if (abstractPanel != null) {
            abstractPanel.dismiss(false);
        }
    }

    public SelectItemDialogPresenter dismissListener;
    public FocusMapType focusMapType;
    public ViewState host2;
    public FocusMapPinP pin;
    public Point touchPoint;
    public FocusMapViews views;

    @Override
    public final void onDismiss() {
        OverlayPopup abstractPanel = this.dismissListener;
        if (abstractPanel != null) {
            abstractPanel.dismiss(false);
        }
    }

    public final void bindData(AssistSettings event) {
        event.getClass();
        FocusMapData data = event.focusMap;
        // The type cached here is what applyFocusMapType compares against.
        this.focusMapType = (FocusMapType) data.mode;
        pin = (FocusMapPinP) data.option;
        FocusMapViews views = this.views;
        TextView horizontalTitle = (TextView) views.horizontalTitle;
        View parentLayout = this.parentLayout;
        horizontalTitle.setText(parentLayout.getContext().getResources().getString(R.string.horizontal_title) + " : ");
        ((TextView) views.horizontalValue).setText(data.alpha + "%");
        MonitorSliderParts horizontalSlider = (MonitorSliderPartsLandscape) ((SelectionRequest) views.horizontalSlider).root;
        boolean enabled = false;
        horizontalSlider.setRange(0);
        ((MonitorSliderPartsLandscape) ((SelectionRequest) views.horizontalSlider).root).setAbsoluteRange(data.alpha, 100.0, 0.0);
        TextView verticalTitle = (TextView) views.verticalTitle;
        verticalTitle.setText(parentLayout.getContext().getResources().getString(R.string.value_label5) + " : ");
        TextView verticalValue = (TextView) views.verticalValue;
        verticalValue.setText(data.extent + "%");
        ((MonitorSliderPartsLandscape) ((SelectionRequest) views.verticalSlider).root).setRange(0);
        ((MonitorSliderPartsLandscape) ((SelectionRequest) views.verticalSlider).root).setAbsoluteRange(data.extent, 100.0, 0.0);
        ((AlsaceTitleValueView) views.focusMapValue).setValue(this.focusMapType.getString(parentLayout.getContext()));
        ((SwitchCompat) views.pinSwitch).setChecked(pin.isOn());
        // The vertical controls are only active while the pin is on.
        if (pin == FocusMapPinP.On) {
            enabled = true;
        }
        ((MonitorSliderPartsLandscape) ((SelectionRequest) views.verticalSlider).root).setEnabled(enabled);
        // The vertical title and value are drawn at full alpha when enabled and at the low alpha
        // when the pin is off.
        float alpha;
        if (enabled) {
            alpha = AlphaValues.scaleFull;
        } else {
            alpha = AlphaValues.scaleLow;
        }
        verticalTitle.setAlpha(alpha);
        verticalValue.setAlpha(alpha);
    }

    public FocusMapPanel(FrameLayout layout, BaseDeviceFragment panelHost, int width, int height) {
        super(layout, panelHost, width, height);
    }

    /** The name applyFocusMapType uses for bindData once the type has changed. */
    public final void setFocusMap(AssistSettings settings) {
        bindData(settings);
    }
}
