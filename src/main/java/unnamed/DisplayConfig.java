package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * The framing preset transition speed dialog (LayoutBinder.createFramingPanel, opened by
 * MonitorController): a back button, a title and description, and one FRAMING_PRESET slider.
 * binding is an AgreementManager of kind 4: root the panel, config the back button, agreementId the
 * title, session the description, executor the slider's SelectionRequest, requestQueue the
 * content row. listener receives the chosen speed (MonitorCallback kind 10 sends it).
 * setSettings shows the camera's speed range: the slider's plus and minus buttons (CallbackRouter
 * kind 17) step by offset while the value stays below lowerBound (the maximum) and above
 * upperBound (the minimum).
 */
public final class DisplayConfig extends OverlayPopup {
    public AgreementManager binding;
    public TimestampListener listener;
    public long lowerBound;
    public long upperBound;
    public long offset;

    public DisplayConfig(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    public final MonitorSliderParts getSlider() {
        return (MonitorSliderParts) ((SelectionRequest) this.binding.executor).root;
    }

    /**
     * Shows the framing transition speed (timestamp) in the description and on the slider, within
     * the range the camera gives for its manual framing speed (min to max by step). Without a
     * range the slider is disabled.
     */
    public final void setSettings(FramingData data) {
        ((TextView) this.binding.session).setText(String.valueOf(data.timestamp));
        FramingSpeed range = data.manualSpeed;
        MonitorSliderParts slider = getSlider();
        if (range == null || range.max <= range.min) {
            slider.setEnabled(false);
            return;
        }
        this.lowerBound = range.max;
        this.upperBound = range.min;
        this.offset = range.step;
        slider.setEnabled(true);
        slider.setAbsoluteRange(data.timestamp, range.max, range.min);
        // The maximum on the left, as the monitor's other sliders label their ends.
        slider.leftLabel.setText(String.valueOf(range.max));
        slider.rightLabel.setText(String.valueOf(range.min));
    }

    /** MonitorFragment's name for setSettings, called when the framing state changes. */
    public final void update(FramingData data) {
        setSettings(data);
    }

    /** MonitorController's name for getString2. */
    public final String resolveString(int resourceId) {
        return getString2(resourceId);
    }
}
