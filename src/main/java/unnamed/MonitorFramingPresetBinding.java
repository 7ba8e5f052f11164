package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

/**
 * The required children of a framing preset cell (MonitorFramingPresetView), found once when it is
 * inflated: the delete icon and its touch area, the frame shown for a stored preset, the footer with
 * the video time, the preset's thumbnail and the frame shown for an empty slot.
 */
public final class MonitorFramingPresetBinding {
    public final AlphaImageView vwBgFooterInput;
    public final FrameLayout flFooterState1;
    public final View vwPreset;
    public final View vwFooter;
    public final AlphaImageView aivTakeImage;
    public final View vwEmpty;

    public MonitorFramingPresetBinding(AlphaImageView deleteIcon, FrameLayout deleteIconLayout, View presetFrame,
            View footer, AlphaImageView thumbnail, View emptyFrame) {
        this.vwBgFooterInput = deleteIcon;
        this.flFooterState1 = deleteIconLayout;
        this.vwPreset = presetFrame;
        this.vwFooter = footer;
        this.aivTakeImage = thumbnail;
        this.vwEmpty = emptyFrame;
    }
}
