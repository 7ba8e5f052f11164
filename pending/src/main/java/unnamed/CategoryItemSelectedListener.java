/*
 * Turns a picker selection into a camera setting. The index is looked up in one of the camera's
 * supported-setting lists, the value is written into the layout's shared settingsData, the picker
 * list is redrawn, and the presenter is notified. The category, fixed when the object is built,
 * decides which list and which field are used. Each selection changes the shared layout state
 * directly, and focus is set to OTHER_SETTINGS before the change is reported.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

/**
 * The category picks which supported list and which setting an index refers to.
 */
public final class CategoryItemSelectedListener extends MonitorSettingsNavigator {
    /**
     * Fixed for each instance, so one listener handles one setting; for example, with category 3,
     * index 2 picks the third entry of supportedWhiteBalanceModes.
     */
    public final int category;
    /**
     * Passed back to showPickerList on every selection, so the redrawn list keeps reporting to
     * this same SettingValue.
     */
    public final SettingValue listener;
    /**
     * The same layout is also given to the superclass; this field gives direct access to its
     * presenter and settingsData.
     */
    public final MonitorLayout layout;
    /**
     * The index is looked up in these lists only when a selection happens, so any change to a list
     * after construction changes what an index picks.
     */
    public final CameraCapabilities settings;

    /**
     * Any category other than 0 to 4 is treated as exposure.
     */
    public CategoryItemSelectedListener(MonitorLayout layout, CameraCapabilities settings, SettingValue listener, int category) {
        // The superclass always gets 0 here, whatever the category is.
        super(layout, 0);
        this.category = category;
        this.layout = layout;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * i must be a valid index into the selected category's supported list, or get throws.
     */
    @Override
    public final void onItemSelected(int i) {
        // Every branch follows the same order: set focus, store the value, refresh the picker,
        // report the changed settings, then send the index-specific callback. Keep the branches in
        // step.
        switch (this.category) {
            case 0:
                // The cast expects ErrorCode entries; any other element type throws
                // ClassCastException before any state is changed.
                ErrorCode errorCode = (ErrorCode) this.settings.supportedHdrModes.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                // settingsData is changed in place, so showPickerList and onSettingsChanged both
                // see the new value.
                this.layout.settingsData.hdrMode = errorCode;
                // Redrawing happens after the store, so the picker shows the new selection.
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                // The presenter gets the raw index, not the value looked up from it.
                this.layout.presenter.onHdrModeSelected(i);
                return;
            case 1:
                FlashState flashState = (FlashState) this.settings.supportedFlashStates.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                this.layout.settingsData.flashState = flashState;
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                this.layout.presenter.onFlashStateSelected(i);
                return;
            case 2:
                ExposureControlTypeItem zoomMode2 = (ExposureControlTypeItem) this.settings.supportedZoomModes.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                this.layout.settingsData.zoomMode = zoomMode2;
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                this.layout.presenter.onZoomModeSelected(i);
                return;
            case 3:
                WhiteBalanceModeItem whiteBalanceMode2 = (WhiteBalanceModeItem) this.settings.supportedWhiteBalanceModes.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                this.layout.settingsData.whiteBalanceMode = whiteBalanceMode2;
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                this.layout.presenter.onWhiteBalanceModeSelected(i);
                return;
            case 4:
                SharpnessMode sharpnessMode = (SharpnessMode) this.settings.supportedSharpnessModes.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                this.layout.settingsData.sharpnessMode = sharpnessMode;
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                this.layout.presenter.onSharpnessModeSelected(i);
                return;
            // Falls through to exposure for any category number not matched above.
            default:
                // For example, category 7 or -1 ends up here and indexes supportedExposureModes.
                AutoMode autoMode = (AutoMode) this.settings.supportedExposureModes.get(i);
                this.layout.presenter.setFocus(FocusType.OTHER_SETTINGS);
                this.layout.settingsData.exposureMode = autoMode;
                this.layout.showPickerList(this.layout.settingsData, this.listener);
                this.layout.presenter.onSettingsChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
                this.layout.presenter.onExposureModeSelected(i);
                return;
        }
    }
}
