package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

/**
 * Popup panel for the aspect safety-zone settings: eight colour buttons and the area slider
 * (80% to 100%). The assist panel builds it, fills binding and keeps it in MonitorFragment.cameraStatus.
 */
public final class CameraStatus extends OverlayPopup {
    public MonitorViewBinder binding;
    public LineColor lineColor;
    public Object listener;

    public CameraStatus(final FrameLayout frameLayout, final BaseDeviceFragment baseDeviceFragment, final int layoutResId, final int containerKind) {
        super(frameLayout, baseDeviceFragment, layoutResId, containerKind);
    }

    /** The eight colour buttons in the order the assist panel looks them up. */
    public final List getButtons() {
        final MonitorViewBinder b = this.binding;
        return ArrayUtils.listOf(new Button[]{(Button) b.primaryView, (Button) b.primaryMarker, (Button) b.secondaryImage, (Button) b.secondaryMarker, (Button) b.secondaryBinding, (Button) b.frameView, (Button) b.layoutView, (Button) b.containerView});
    }

    /** Selects the button whose tag is the stored safety-zone line colour. */
    public final void updateColorSelection(final AssistSettings assistSettings) {
        this.lineColor = assistSettings.aspectSafetyZone.lineColor;
        for (final Object button : this.getButtons()) {
            final View view = (View) button;
            view.setSelected(this.lineColor == view.getTag());
        }
    }

    /** Shows the stored area as a percent and sets the slider to it within 80 to 100. */
    public final void bindData(final AssistSettings assistSettings) {
        final int area = assistSettings.aspectSafetyZone.area;
        ((TextView) this.binding.rootView).setText(area + "%");
        final MonitorSliderPartsLandscape slider = (MonitorSliderPartsLandscape) ((SelectionRequest) this.binding.primaryLabel).sliderParts;
        slider.setRange(0);
        slider.setAbsoluteRange(area, 100.0, 80.0);
    }
}
