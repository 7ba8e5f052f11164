/*
 * Forwards a click on the other settings page to a MonitorSettingsClickHandler. The
 * CameraSettingKey2 it passes is chosen from the item position fixed at construction.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorOtherSettingsMenuLayout;

/**
 * 
 * Listener triggered when settings item of other settings page clicked.
 * 
 *
 */
public final class OtherSettingsClickListener implements View.OnClickListener {

    /**
     * Item position; it alone decides which key a click reports.
     */
    public final int position;
    /**
     * Must be assigned before the first click, because onClick calls it without a null check and a
     * null value throws NullPointerException.
     */
    public MonitorSettingsClickHandler listener;

    /**
     * 
     * Creates the listener for the item at the given position.
     *
     */
    public OtherSettingsClickListener(int position) {

        this.position = position;
    }

    /**
     * 
     * Callback method when a item of list component clicked.
     *
     * @param view the view of clicked item.
     */
    @Override
    public final void onClick(View view) {

        int layoutIndex = MonitorOtherSettingsMenuLayout.defaultValue;
        // Positions 0 to 7 each map to one key; for example, 2 sends
        // OtherSettingsExposureControlType. Any other position, negative ones included, sends
        // OtherSettingsCinematicVlogSetting.
        switch (position) {
        case 0:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsPositionKeySetting);
            break;
        case 1:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsAutoPowerOffTemperature);
            break;
        case 2:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsExposureControlType);
            break;
        case 3:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsDRangeOptimizer);
            break;
        case 4:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsMeteringMode);
            break;
        case 5:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsAELock);
            break;
        case 6:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsShootingMode);
            break;
        case 7:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsColorGamut);
            break;
        default:
            listener.onSettingsItemClicked(CameraSettingKey2.OtherSettingsCinematicVlogSetting);
        }

    }
}
