/*
 * Applies an option picked from a list in the framing dialog, then closes the picker it came from.
 * Kind 0 drives the crop level through the HDMI setting, and every other kind drives the tracking
 * speed through the REC_STREAM setting. In both, the setting is set true only when the pick is
 * CROP.
 */
package unnamed;

import java.util.List;

public final class SourceSelectListener implements OnItemActionListener {
    public FramingDialogPanel owner;
    public List items;
    public final int kind;

    public SourceSelectListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClicked(int pos) {
        switch (kind) {
            case 0:
                // pos must be a valid index into items; get throws otherwise.
                FramingOption framingOption = (FramingOption) items.get(pos);
                FramingDialogPanel layoutUtil = owner;
                // Picking the option already in effect skips the setting change, but the picker is
                // still dismissed.
                if (framingOption != layoutUtil.cropLevel) {
                    OptionList cameraModeManager = layoutUtil.optionList;
                    // Without an option list the pick changes nothing, and the popup still closes.
                    if (cameraModeManager != null) {
                        cameraModeManager.setOption(SettingKey.HDMI, framingOption == FramingOption.CROP);
                    }
                }
                OverlayPopup popupManager = layoutUtil.cropLevelPicker;
                if (popupManager != null) {
                    popupManager.dismiss(false);
                }
                break;
            default:
                framingOption = (FramingOption) items.get(pos);
                layoutUtil = owner;
                if (framingOption != layoutUtil.trackingSpeedOption) {
                    OptionList cameraModeManager = layoutUtil.optionList;
                    if (cameraModeManager != null) {
                        cameraModeManager.setOption(SettingKey.REC_STREAM, framingOption == FramingOption.CROP);
                    }
                }
                popupManager = layoutUtil.trackingSpeedPicker;
                if (popupManager != null) {
                    popupManager.dismiss(false);
                }
                break;
        }
    }
}
