package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

/**
 * What the monitor layouts and their panels' listeners tell their presenter (the monitor
 * controller, as CameraEventListener2 declares these calls): a camera control button selected, a
 * setting panel changed, the focus bar moved or reset.
 */
public interface MonitorLayoutPresenter {
    void onSelectionChanged(ControlButton controlButton, boolean selected);

    void onSettingsUpdate(FocusType focusType);

    void onRemoteChanged(FocusType focusType, BaseState state);

    /* The gain's auto/manual row toggled: the camera's gain control setting is sent (GAIN_MODE). */
    void setFocusFrame(ModeOption modeOption);

    /* A value picked on a control's wheel: the value at index of that control's list is sent (MonitorFragment.sendSettingStep). */
    void onBracketInfo(SensitivityType sensitivityType, CameraSettingKey2 settingKey, int value);

    /* A value picked on the EV, iris or shutter wheel: the value at index of that control's list
     * is sent (the exposure compensation, the f-number, the shutter speed of the control's mode). */
    void setRecordingTime(int index);

    void setSceneMode(int index);

    void onDeviceIndex(ShutterControl exposureMode, int index);

    /* A base look picked in the gamut/gamma list, a stream setting picked in the stream list: the
     * value at index of the camera's base looks (PRESET_BASELOOK) or stream settings
     * (STREAM_DESTINATION_SELECT) is sent. */
    void setExposureCompensation(int index);

    void setMeteringMode(int index);
    /* A value picked on the FPS or ND wheel: the S&Q frame rate or ND filter value at index of
     * that control's list is sent (S_AND_Q_FRAME_RATE, ND_VALUE). */
    void setExposureMode(int index);

    void setApertureIndex(int index);

    /* A mode row toggled (MonitorSwitchListener): the ND filter switching, the image stabilization
     * level or the steady shot mode is sent. */
    void onStorageInfo(StorageInfo storageInfo);

    void onLiveViewInfo(LiveViewInfo liveViewInfo);

    void onNetworkInfo(StabilizationModeItem networkInfo);

    /* The ND mode row toggled: the camera's ND mode is sent (ND_MODE, manual unless Auto). */
    void onBatteryLevel(ModeOption ndMode);
    /* A white balance preset picked on the white balance wheel: the camera's preset at index is sent (WB). */
    void setPeakingLevel(int index);

    /* The colour temperature slider's plus or minus: the camera's colour temperature steps up or
     * down (WB_TEMP_STEP); a drag: the colour temperature it stands on is sent (WB_TEMP_VALUE). */
    void setGridVisible(boolean visible);

    void setFocusValue(double value);

    /* The iris panel's Auto/Manual row toggled: the camera's iris mode is switched when it differs (IRIS_F_MODE / IRIS_T_MODE). */
    void onCardStatus(ModeOption cardStatus);

    /* The shutter panel's Auto/Manual row toggled: the camera's shutter mode setting is sent. */
    void setShutterModeSetting(boolean auto);

    /* The white balance panel's Auto/Manual row toggled: the camera's white balance mode is sent. */
    void onWhiteBalanceModeSelected(WhiteBalanceMode whiteBalanceMode);

    void setAudioMonitor(boolean enabled);

    void setFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled);

    /* A picker bar dragged (the layouts' setFocusBarValue): the focus bar's value is the follow
     * focus position the camera is sent, the iris or ND bar's its iris or ND position. */
    void setFocusMode(int value, AdvancedFocusBarType barType, boolean enabled);

    void setFocusArea(int first, int second, AdvancedFocusBarType barType);

    void onFrameInfo(AdvancedIrisData irisData, int value);

    /* A gamut/gamma or rec format list item picked while its menu shows (DispatchAdapter). */
    void onPictureEffect(BaseLookData lookData, CameraSettingKey2 settingKey);

    void onFileInfo(RecordingFormats recordingFormats, CameraSettingKey2 settingKey);

    /* The ND bar moved (the picker bar listeners' onFocusPosition): its position is the ND value
     * the camera is sent (the controller's ND step, as CameraEventListener2.onAlbumItem). */
    void setNdSettingsValue(NdFilterData ndSettings, int value);

    /* The names the layouts' listeners use for the calls above. */
    default void notifyFocusChanged(FocusType focusType, BaseState state) {
        onRemoteChanged(focusType, state);
    }

    default void applyFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled) {
        setFocusBar(first, second, barType, enabled);
    }

    default void resetFocusBar(int first, int second, AdvancedFocusBarType barType) {
        setFocusArea(first, second, barType);
    }

    default void stopFocusBar(AdvancedIrisData irisData, int value) {
        onFrameInfo(irisData, value);
    }

    /* A picker bar's setting view on one side: shown, changed (with the bar's value, or -1),
     * toggled (the same) and hidden; the controller's names for them. */
    void setMonitorBarMode(MonitorBarPosition position);

    void setMonitorBarTime(MonitorBarPosition position, long time);

    void setZoomBarTime(MonitorBarPosition position, long time);

    void setMonitorBarPosition(MonitorBarPosition position);

    /* The names the portrait and landscape bar adapters use for the four calls above. */
    default void onBarShown(MonitorBarPosition position) {
        setMonitorBarMode(position);
    }

    default void showBar(MonitorBarPosition position) {
        setMonitorBarMode(position);
    }

    default void onBarExpanded(MonitorBarPosition position, long time) {
        setMonitorBarTime(position, time);
    }

    default void setBarExpandedAt(MonitorBarPosition position, long time) {
        setMonitorBarTime(position, time);
    }

    default void onBarCollapsed(MonitorBarPosition position, long time) {
        setZoomBarTime(position, time);
    }

    default void setBarVisibleAt(MonitorBarPosition position, long time) {
        setZoomBarTime(position, time);
    }

    default void onBarHidden(MonitorBarPosition position) {
        setMonitorBarPosition(position);
    }

    default void hideBar(MonitorBarPosition position) {
        setMonitorBarPosition(position);
    }

    // The framing panel's requests (FramingController, which MonitorLayout implements), under the
    // names the monitor controller gives them where CameraEventListener2 has them.

    /** Saves the live view's current framing as a new preset. */
    void addFramingPreset();

    /** Opens one of the framing dialogs (transition smoothness, transition speed, preset list). */
    void showFramingDialog(FramingDialogType dialogType);

    /** Opens the setting of a framing item button (operation mode, crop level, tracking speed). */
    void showFramingSettingDialog(CameraSettingKey2 settingKey, BaseState state);

    /** Turns the REC lock on or off. */
    void setLocked(boolean locked);

    /** One step of the camera's zoom: in (true) or out (false) (ZOOM_STEP). */
    void setRecording(boolean recording);

    /** Closes the camera control that is open and returns the monitor to its home controls. */
    void closeActiveControl();

    /** The PTZ panel's circle offset, as fractions (-1..1) of its radius; (0, 0) stops. */
    void setFramePosition(float x, float y);

    /** A PTZ direction area is pressed: the framing moves one step that way. */
    void onDirectionPressed(Direction direction);

    /** The PTZ direction area is let go: the framing stops. */
    void onDirectionReleased();

    /** The PTZ panel's speed slider value. */
    void setZoomRatio(double ratio);

    /** A framing button of a framing layout that carries no setting of its own (pause, restart, the setting icons, REC, back to home): the view tells which. */
    void onFramingButtonClicked(android.view.View view);

    /** Moves the framing to the preset at the index of the preset list. */
    void applyFramingPreset(int index);

    /** Moves the framing to the default preset. */
    void applyDefaultFramingPreset();

    /** Starts playing the presets in turn. */
    void onCaptureStart();

    /** Stops the preset playback (the preset player is reset). */
    void onRecordStart();

    /** Marks the preset at the index as the selected one. */
    void selectFramingPreset(int index);

    /** Moves a preset from one place of the list to another. */
    void moveFramingPreset(int fromIndex, int toIndex);

    /** The value a framing slider (crop level, tracking speed) was released at. */
    void setFramingValue(CameraSettingKey2 settingKey, int index);

    /** The PTZ panel's speed slider stepped down (false) or up (true). */
    void stepFramingSpeed(boolean up);

    /** Opens the HDMI/UVC record mode panel. */
    void onUpdate();

    // The other panels' events (MonitorLayout's PanelStateListener, ViewListener, LayoutListener,
    // ModeListener and ItemSelectionCallbacks roles).

    /** Marks the assignable of the button selected or not and refreshes the layouts. */
    void setLiveViewState(ButtonAssignment buttonAssignment, boolean highlighted);

    /** Sends the assignable button's action with its pressed flag. */
    void setLiveViewFlip(ButtonAssignment buttonAssignment, boolean flipped);

    /** Sends the assignable button's action. */
    void onLiveViewFrame(ButtonAssignment buttonAssignment);

    /** The focus range asked for (Manual again while manual cancels the tracking). */
    void onExposureInfo(FocusMode focusMode);

    /** The playback commands: play/pause, stop, forward, rewind, previous, next. */
    void onPlaybackCancel();

    void onHideProgress();

    void sendPlaybackCancelCommand();

    void onCaptureEnd();

    void onShowProgress();

    void sendPlaybackCommand();

    /** Sets the chosen flag on the clip. */
    void onDialogRequest(ClipFlagValue clipFlag);

    /** The camera control's clips button: the clip browser opens, with the monitor to come back to. */
    void onRefresh();

    /** The REC button: recording starts or stops, on the camera or this device by the record mode. */
    void onFinish();

    /** Opens the options of an advanced focus item. */
    void onProgressChanged(ControlItem controlItem, BaseState state);

    /** Sends an advanced focus item's on/off setting. */
    void onProgress(ControlItem controlItem, Boolean value);

    /**
     * The advanced focus panel's sliders (the AF transition speed's value, the AF subject shift
     * sensitivity's value), its enabled state, and its clear, refresh and confirm events.
     */
    void onPageSelected(int page);

    void onPositionChanged(int value);

    void onSelectAllChanged(boolean selectAll);

    void onCancel();

    void onReset();

    void onConfirm();

    /** Opens the focus bar settings (the bars' assignment, labels and ranges). */
    void onFocusLock();

    /** Opens the setting dialog of a menu's item (its choices, as the state holds them). */
    void openSettingDialog(CameraSettingKey2 settingKey, BaseState state);

    // The other settings menu's rows (MonitorSettingsClickHandler): a row opens its list of
    // choices; the AE lock and cinematic vlog rows switch at once and send the switch.

    /** Opens the list of one other setting (the layouts' updateOtherSettings). */
    void onMenuItem(CameraCapabilities capabilities, CameraSettingKey2 settingKey);

    /** Turns the camera's AE lock on or off (AE_LOCK_ON / AE_LOCK_OFF). */
    void setMicEnabled(boolean enabled);

    /** Turns the camera's cinematic vlog setting on or off (CINEMATIC_VLOG_SETTING). */
    void setSettingEnabled(boolean enabled);

    /* An other setting's list pick, the value at index of the setting's list sent:
     * POSITION_KEY_SETTING, AUTO_POWER_OFF_TEMP, EXPOSURE_CONTROL_TYPE, DYNAMIC_RANGE_OPTIMIZER,
     * EXPOSURE_METERING_MODE, SHOOTING_MODE, SHOOTING_MODE_COLOR_GAMUT. */
    void setNoiseReduction(int index);

    void setSelfTimerIndex(int index);

    void selectCodecOption(int index);

    void setWhiteBalanceIndex(int index);

    void setPictureQuality(int index);

    void setWindLevel(int index);

    void setHdrLevel(int index);

    /* The names MonitorSettingsClickHandler uses for the calls above. */
    default void applySetting(CameraCapabilities capabilities, CameraSettingKey2 settingKey) {
        onMenuItem(capabilities, settingKey);
    }

    default void beginCategory(FocusType focusType) {
        onSettingsUpdate(focusType);
    }

    default void finishCategory(FocusType focusType, BaseState state) {
        onRemoteChanged(focusType, state);
    }

    default void setBusy(boolean cinematicVlogOn) {
        setSettingEnabled(cinematicVlogOn);
    }

    default void setBusyFlag(boolean aeLockOn) {
        setMicEnabled(aeLockOn);
    }
}
