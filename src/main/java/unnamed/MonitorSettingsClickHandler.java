/*
 * Handles a click on an item of the monitor's other-settings menu, acting only while that menu's
 * visibility is 0. Both layout and settingsMenuLayout must be assigned before any click. Two keys
 * toggle an on/off field of the layout's settings data directly, and every other key goes to
 * presenter.applySetting.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorOtherSettingsMenuLayout;

public final class MonitorSettingsClickHandler
{
    public MonitorLayout layout;
    public MonitorOtherSettingsMenuLayout settingsMenuLayout;
    
    public void onSettingsItemClicked(Object item) {
        final MonitorLayout layout = this.layout;
        final MonitorOtherSettingsMenuLayout settingsMenuLayout = this.settingsMenuLayout;
        final CameraSettingKey2 settingKey = (CameraSettingKey2)item;
        final Logger2 logger = MonitorLayout.logger;
        if (settingsMenuLayout.getVisibility() != 0) {
            return;
        }
        boolean b = false;
        final FocusType other_SETTINGS = FocusType.OTHER_SETTINGS;
        final OnOffState2 on = OnOffState2.On;
        final OnOffState2 off = OnOffState2.Off;
        // Cases match enum ordinals, so reordering the CameraSettingKey2 constants changes which
        // keys toggle here.
        switch (settingKey.ordinal()) {
            default: {
                layout.presenter.applySetting(layout.settingsData, settingKey);
                break;
            }
            case 40: {
                // b becomes true when the mode was anything other than On, so the click turns it
                // on; b is then passed to setBusy.
                if (!layout.settingsData.colorEffectMode.equals(on)) {
                    b = true;
                }
                // The change is bracketed: beginCategory runs before the field is written, and the
                // menu is rebound from the updated data before finishCategory receives it.
                layout.presenter.beginCategory(other_SETTINGS);
                final CameraCapabilities settingsData = layout.settingsData;
                // toggle: switch on when currently not on, otherwise switch off
                OnOffState2 colorEffectMode = off;
                if (b) {
                    colorEffectMode = on;
                }
                settingsData.getClass();
                settingsData.colorEffectMode = colorEffectMode;
                layout.bindOtherSettingsMenu(layout.settingsData, settingsMenuLayout);
                layout.presenter.finishCategory(other_SETTINGS, layout.settingsData);
                layout.presenter.setBusy(b);
                break;
            }
            case 39: {
                // Same toggle for sceneMode, ending with setBusyFlag instead of setBusy.
                if (!layout.settingsData.sceneMode.equals(on)) {
                    b = true;
                }
                layout.presenter.beginCategory(other_SETTINGS);
                final CameraCapabilities settingsData2 = layout.settingsData;
                OnOffState2 sceneMode = off;
                if (b) {
                    sceneMode = on;
                }
                settingsData2.getClass();
                settingsData2.sceneMode = sceneMode;
                layout.bindOtherSettingsMenu(layout.settingsData, settingsMenuLayout);
                layout.presenter.finishCategory(other_SETTINGS, layout.settingsData);
                layout.presenter.setBusyFlag(b);
                break;
            }
        }
    }
}
