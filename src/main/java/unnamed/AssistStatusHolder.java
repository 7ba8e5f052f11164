package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

/**
 * The image overlay's settings popup (LayoutBinder.createOverlayPanel, opened from the assist
 * list): the overlay image's name (a tap on its row picks another image), the display direction
 * (all, left, right, top or bottom: one area each, the chosen one checked) and the two sliders of
 * the overlay's opacity and display area. It shows the overlay settings (AssistSettings.overlay:
 * mode is the file name, option the direction, alpha the opacity, extent the area).
 */
public final class AssistStatusHolder extends OverlayPopup {
    public ActivityLayoutBinder binding;
    public OverlayDisplayDirection direction;
    public HostAwareListener listener;

    public AssistStatusHolder(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    /** The monitor's view goes (MonitorFragment.onDestroyView): the popup closes at once, unanimated. */
    public final void stop() {
        dismiss(false);
    }

    /** Hands the slider's moves to the callback; the bar is the slider's own. */
    public final void bindSlider(MonitorSliderPartsLandscape slider, View bar, SliderCallback callback) {
        slider.setISliderCallback(callback);
    }

    /** Shows the overlay settings: the image name, the checked direction and both slider values. */
    public final void bindData(AssistSettings settings) {
        FocusMapData overlay = settings.overlay;
        ActivityLayoutBinder binding = this.binding;
        Object name = overlay.mode;
        ((TextView) binding.thirdTextView).setText(name == null ? "" : name.toString());
        this.direction = overlay.option instanceof OverlayDisplayDirection
                ? (OverlayDisplayDirection) overlay.option : OverlayDisplayDirection.ALL;
        // One check mark an area, in the order of the areas: all, bottom, left, right, top.
        View[] checks = {binding.thirdButton, (View) binding.footerHolder, binding.fourthTextView,
                binding.fifthTextView, binding.sixthTextView};
        OverlayDisplayDirection[] directions = {OverlayDisplayDirection.ALL, OverlayDisplayDirection.BOTTOM,
                OverlayDisplayDirection.LEFT, OverlayDisplayDirection.RIGHT, OverlayDisplayDirection.TOP};
        for (int i = 0; i < checks.length; i++) {
            checks[i].setVisibility(directions[i] == this.direction ? View.VISIBLE : View.INVISIBLE);
        }
        // Each slider takes an explicit range first (as the other assist popups' sliders do): its
        // value is drawn by range mode, and none is set before.
        MonitorSliderPartsLandscape opacity = (MonitorSliderPartsLandscape) ((SelectionRequest) binding.secondButton).root;
        opacity.setRange(0);
        opacity.setAbsoluteRange(overlay.alpha, 100.0d, 0.0d);
        ((TextView) binding.secondTextView).setText(overlay.alpha + "%");
        MonitorSliderPartsLandscape area = (MonitorSliderPartsLandscape) ((SelectionRequest) binding.headerLayout).root;
        area.setRange(0);
        area.setAbsoluteRange(overlay.extent, 100.0d, 0.0d);
        ((TextView) binding.headerView).setText(overlay.extent + "%");
    }
}
