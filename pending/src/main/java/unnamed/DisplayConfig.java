package unnamed;

import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * The framing preset transition speed dialog (LayoutBinder.createFramingPanel, opened by
 * MonitorController): a back button, a title and description, and one FRAMING_PRESET slider.
 * binding is an AgreementManager of kind 4: root the panel, config the back button, agreementId the
 * title, session the description, executor the slider's SelectionRequest, requestQueue the
 * content row. listener receives the chosen speed (MonitorCallback kind 10 sends it).
 */
public final class DisplayConfig extends OverlayPopup {
    public AgreementManager binding;
    public TimestampListener listener;

    public DisplayConfig(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    public final MonitorSliderParts getSlider() {
        return (MonitorSliderParts) ((SelectionRequest) this.binding.executor).root;
    }

    /** MonitorController's name for getString2. */
    public final String resolveString(int resourceId) {
        return getString2(resourceId);
    }
}
