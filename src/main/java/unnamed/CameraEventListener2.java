/*
 * Declares the full set of setters and event callbacks one implementer must handle, on top of
 * those inherited from PresenterListener and MonitorLayoutPresenter. Most take a single primitive
 * or model object, while several pass a second argument such as a ButtonAssignment,
 * ShutterControl, CameraSettingKey2 or MonitorBarPosition alongside the value. The eight defaults
 * at the end call abstract methods with their arguments unchanged, so each event reaches one
 * implementation whichever name the caller uses.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

/**
 * Every method but the defaults at the end is abstract, so each implementer must define all of
 * them; the defaults only hand other callers' names on to them.
 */
public interface CameraEventListener2 extends PresenterListener, MonitorLayoutPresenter {
    void setTemperature(double value);

    void onLiveViewInfo(LiveViewInfo liveViewInfo);

    void setZoomRatio(double value);

    void addFramingPreset();

    void onNetworkInfo(StabilizationModeItem networkInfo);

    void setRecording(boolean active);

    void setImageAspect(int value);

    void setLocked(boolean locked);

    void onPictureEffect(BaseLookData lookData, CameraSettingKey2 settingKey);

    void onDialogRequest(ClipFlagValue mode);

    void onStop();

    void onGeoInfo(GeoInfo geoInfo);

    void onRefresh();

    void setAutoFraming(boolean loop);

    void setSelfTimerIndex(int value);

    void setPictureQuality(int value);

    void onReady();

    void onUpdate();

    void onImageSize(StreamData streamData, int value);

    /**
     * The index is paired with an ShutterControl, so implementations receive both together rather
     * than an index alone.
     */
    void onDeviceIndex(ShutterControl exposureMode, int index);

    void closeActiveControl();

    void setCompressionLevel(int value);

    /**
     * Has the same single MonitorBarPosition parameter as setMonitorBarMode, and nothing here
     * routes one to the other, so an implementation defines each separately.
     */
    void setMonitorBarPosition(MonitorBarPosition position);

    void setFramePosition(float x, float y);

    void sendPlaybackCommand();

    /**
     * Reached directly and through applyFocusBar, which passes all four arguments unchanged.
     */
    void setFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled);

    void setLiveViewFlip(ButtonAssignment buttonAssignment, boolean flipped);

    void sendPlaybackCancelCommand();

    void setFrameSize(ButtonAssignment buttonAssignment, int width, int height);

    void setHdrLevel(int value);

    void setColorTone(int value);

    void setWhiteBalanceIndex(int value);

    void onMenuItem(CameraCapabilities capabilities, CameraSettingKey2 settingKey);

    void onDirectionPressed(Direction direction);

    void onCardStatus(ModeOption cardStatus);

    void setMeteringMode(int value);

    void setDigitalZoom(ShutterControl exposureMode, double value);

    void setZoomBarTime(MonitorBarPosition position, long time);

    void setShutterSpeedIndex(int value);

    /**
     * Also the target of openSettingDialog, so an implementation receives both calls here and
     * cannot tell which name was used.
     */
    void onContentsChanged(CameraSettingKey2 settingKey, BaseState state);

    void setAutoFocus(boolean enabled);

    void setBurstCount(int value);

    void setDriveMode(int value);

    /**
     * Also reached through resetFocusBar. Unlike setFocusBar it has no enabled flag, so that path
     * carries only the two ints and the bar type.
     */
    void setFocusArea(int first, int second, AdvancedFocusBarType barType);

    void onFinish();

    void onMovieMode(boolean enabled, MovieMode movieMode);

    void onStorageInfo(StorageInfo storageInfo);

    void onBatteryLevel(ModeOption ndMode);

    void setFeatureEnabled(boolean visible);

    void onShootingMode(SteadyShotAdjust shootingInfo);

    void setIsoValue(int value);

    void setApertureIndex(int value);

    void setBatteryLevel(int value);

    void setSceneMode(int value);

    void setMicEnabled(boolean enabled);

    void onShotMode(BaseLookData lookData);

    void setLiveViewState(ButtonAssignment buttonAssignment, boolean highlighted);

    void onRetry();

    void setOnOffMode(ExposureValueType exposureValueType);

    void onLiveViewFrame(ButtonAssignment buttonAssignment);

    void onLensReady();

    void onFileInfo(RecordingFormats recordingFormats, CameraSettingKey2 settingKey);

    void setAudioMonitor(boolean enabled);

    void onShowProgress();

    void setShutterCount(int value);

    /**
     * The Boolean parameter is boxed, so unlike the boolean setters it can arrive as null, and
     * unboxing it without a check would throw NullPointerException.
     */
    void onProgress(ControlItem controlItem, Boolean value);

    void setExposureCompensation(int value);

    void onBracketInfo(SensitivityType sensitivityType, CameraSettingKey2 settingKey, int value);

    void setRemainingShots(int value);

    void setPlaybackSpeed(int value);

    void setVolume(int value);

    void setResolution(int width, int height);

    void onRemoteState(ShootingSettings shootingSettings);

    void onLensInfo(ShutterControl exposureMode);

    void onWhiteBalanceModeSelected(WhiteBalanceMode whiteBalanceMode);

    void setTimerDelay(int value);

    void onHideProgress();

    void onTimeout();

    /**
     * Takes one int where setFocusBar takes two, and no default forwards to it, so only direct
     * callers reach it.
     */
    void setFocusMode(int value, AdvancedFocusBarType barType, boolean enabled);

    void resetLayoutWhiteBalance();

    /**
     * Has the same parameter list as onContentsChanged, but no default forwards here, so
     * openSettingDialog never reaches this method.
     */
    void showFramingSettingDialog(CameraSettingKey2 settingKey, BaseState state);

    void onCaptureStart();

    void onExposureInfo(FocusMode afRange);

    void setElapsedTime(long time);

    void setSlotIndex(int value);

    void setSettingEnabled(boolean muted);

    void setLayoutIndex(int value);

    /**
     * Same parameter list as setZoomBarTime. They are separate abstract methods, so each must be
     * defined even if both do the same thing.
     */
    void setMonitorBarTime(MonitorBarPosition position, long time);

    void onCaptureEnd();

    void setExposureMode(int value);

    void setRecordingTime(int value);

    void setSlideIndex(int value);

    void setExposureValue(double value);

    void onSaveDone();

    void onSelectionChanged(ControlButton controlButton, boolean selected);

    void setWindLevel(int value);

    void onFocusLock();

    void onShutterStepControl(ShutterControl exposureMode, boolean up);

    void setPeakingLevel(int value);

    void onLoad();

    /**
     * Receives both onSettingsChanged and notifyFocusChanged, each passing focusType and state as
     * given, so three names share this one implementation.
     */
    void onRemoteChanged(FocusType focusType, BaseState state);

    void onPlaybackCancel();

    void setFocusFrame(ModeOption modeOption);

    void setNoiseReduction(int value);

    /**
     * setNdSettingsValue forwards its ShotSettings and index here unchanged.
     */
    void onAlbumItem(ShotSettings shotSettings, int index);

    void onSync();

    void onClose();

    void onProgressChanged(ControlItem controlItem, BaseState state);

    void setMonitorBarMode(MonitorBarPosition position);

    void setFlashMode(int value);

    void setStillMode(boolean enabled);

    void onDismiss();

    void onRecordStart();

    void showFramingDialog(FramingDialogType dialogType);

    void setShootingOption(BaseLookData lookData, int value);

    void onIndexSelected(int value);

    void setLiveViewText(ButtonAssignment buttonAssignment, String text, int value);

    void selectCodecOption(int value);

    void setPlaybackIndex(int value);

    void setRecordingValueIndex(int value);

    void onDirectionReleased();

    /**
     * stopFocusBar lands here too, with its irisData and value passed straight through.
     */
    void onFrameInfo(AdvancedIrisData irisData, int value);

    void sendTriggerCommand();

    /**
     * setFocus forwards to this method, so both names take the same FocusType path.
     */
    void onSettingsUpdate(FocusType focusType);

    /* The names some layouts and listeners use for the calls above. */
    default void setFocus(FocusType focusType) {
        onSettingsUpdate(focusType);
    }

    /**
     * Same target as notifyFocusChanged below, so the two names are interchangeable for callers.
     */
    default void onSettingsChanged(FocusType focusType, BaseState state) {
        onRemoteChanged(focusType, state);
    }

    default void notifyFocusChanged(FocusType focusType, BaseState state) {
        onRemoteChanged(focusType, state);
    }

    default void openSettingDialog(CameraSettingKey2 settingKey, BaseState state) {
        onContentsChanged(settingKey, state);
    }

    default void setNdSettingsValue(ShotSettings ndSettings, int index) {
        onAlbumItem(ndSettings, index);
    }

    default void applyFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled) {
        setFocusBar(first, second, barType, enabled);
    }

    /**
     * Carries exactly the three parameters setFocusArea takes, so nothing is dropped on the way.
     */
    default void resetFocusBar(int first, int second, AdvancedFocusBarType barType) {
        setFocusArea(first, second, barType);
    }

    default void stopFocusBar(AdvancedIrisData irisData, int value) {
        onFrameInfo(irisData, value);
    }
}
