/*
 * Turns a pick in one recording format list into a layout update. The constructor fixes which list
 * (index2) and which settings menu key the action serves. onSelect then reads the picked label
 * from that list and notifies layout2's presenter. It writes the label into one field of layout2's
 * controller, rebuilds the picker list for key, reports the changed controller and hands the raw
 * index to a presenter setter.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

/**
 * 
 * Applies the item picked in one of the recording format lists to the layout.
 *
 */
public final class MenuItemSelectAction extends MonitorSettingsNavigator {

    /**
     * Values 0 to 4 select a specific list; any other value, negative ones included, goes to the
     * default branch, which reads settings.modes.
     */
    public final int index2;
    public final MonitorLayout layout2;
    public final RecordingFormats settings;
    public final CameraSettingKey2 key;

    /**
     * 
     * Creates the action.
     *
     * @param layout the container which showing the selectable elements.
     * @param settings the setting of selectable elements.
     * @param key the key used for embedded settings menu.
     * @param index2 selects which list of the settings this action edits.
     */
    public MenuItemSelectAction(MonitorLayout layout, RecordingFormats settings,
            CameraSettingKey2 key, int index2) {

        // The same layout goes both to the superclass, together with 1, and into layout2 for use
        // in onSelect.
        super(layout, 1);
        this.index2 = index2;
        this.layout2 = layout;
        this.settings = settings;
        this.key = key;
    }

    /**
     * 
     * Callback method when an item in the list selected.
     *
     * @param index the index of item in the list.
     */
    @Override
    public final void onSelect(int index) {

        // Every branch keeps the same order: onSettingsUpdate first, then the controller field,
        // then updatePickerList so the list is rebuilt from the new label, then onRemoteChanged
        // with the updated controller, then the index setter.
        switch (index2) {

        // Only this branch reports FocusType.IMAGER_SCAN_MODE; the others report REC_FORMAT. For
        // example, index2 0 with index 2 stores the third codecs entry in controller.title and
        // passes 2 to setPlaybackSpeed.
        case 0:
            String itemSettingLabel0 = (String) settings.codecs.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.IMAGER_SCAN_MODE);
            layout2.controller.title = (itemSettingLabel0);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.IMAGER_SCAN_MODE,
                    layout2.controller);
            layout2.presenter.setPlaybackSpeed(index);
            break;
        case 1:
            String itemSettingLabel1 = (String) settings.frameRates.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            layout2.controller.codecName = (itemSettingLabel1);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.REC_FORMAT,
                    layout2.controller);
            layout2.presenter.setLayoutIndex(index);
            break;
        case 2:
            String itemSettingLabel2 = (String) settings.bitrates.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            layout2.controller.frameRateName = (itemSettingLabel2);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.REC_FORMAT,
                    layout2.controller);
            layout2.presenter.setVolume(index);
            break;
        case 3:
            String itemSettingLabel3 = (String) settings.qualities.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            layout2.controller.bitrateName = (itemSettingLabel3);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.REC_FORMAT,
                    layout2.controller);
            layout2.presenter.setBatteryLevel(index);
            break;
        case 4:
            String itemSettingLabel4 = (String) settings.resolutions.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            layout2.controller.qualityName = (itemSettingLabel4);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.REC_FORMAT,
                    layout2.controller);
            layout2.presenter.setSlotIndex(index);
            break;
        // Reached for any index2 outside 0 to 4; the picked modes label goes into
        // controller.resolutionName and the index goes to setPlaybackIndex.
        default:
            String itemSettingLabel5 = (String) settings.modes.get(index);
            layout2.presenter.onSettingsUpdate(FocusType.REC_FORMAT);
            layout2.controller.resolutionName = (itemSettingLabel5);
            layout2.updatePickerList(layout2.controller, key);
            layout2.presenter.onRemoteChanged(FocusType.REC_FORMAT,
                    layout2.controller);
            layout2.presenter.setPlaybackIndex(index);
        }

    }
}
