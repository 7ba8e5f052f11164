/*
 * Holds what a connected camera model can do and which settings it has right now. Feature flags
 * each pair with a current mode and the list of modes that may be chosen. A new instance starts
 * with every mode Invalid, every supported list empty and an empty model name, so nothing reads as
 * null before the real values are filled in. getSwitchValues builds the switch choices offered to
 * the user from these fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public final class CameraCapabilities extends BaseState {
    public String modelName;

    public boolean supportsPreview;
    public boolean supportsLiveView;
    public boolean supportsGps;
    public boolean supportsVideo;
    public boolean supportsTimer;
    public boolean supportsExposureLock;
    public boolean supportsSlowMotion;
    public boolean supportsMacro;
    public boolean supportsAutoFocus;
    public boolean supportsTouchFocus;
    public boolean supportsSwitchOn;
    /**
     * The focus switch's current value; its choices come from getSwitchValues rather than directly
     * from supportedSwitchValues.
     */
    public SwitchValue focusSwitch;
    public List supportedSwitchValues;
    public boolean supportsBurst;

    public boolean supportsRawCapture;
    public boolean supportsWhiteBalance;
    public boolean supportsFaceDetection;
    public boolean supportsColorEffect;
    public boolean supportsSceneMode;
    public boolean supportsImageStabilization;
    public boolean supportsStabilization;
    public boolean supportsZoom;
    public boolean supportsHdr;
    public boolean supportsSharpness;
    public boolean supportsFlash;

    public AutoMode exposureMode;
    public List supportedExposureModes;

    public FlashState flashState;
    public List supportedFlashStates;

    public ExposureControlTypeItem zoomMode;
    public List supportedZoomModes;

    public WhiteBalanceModeItem whiteBalanceMode;
    public List supportedWhiteBalanceModes;

    public SharpnessMode sharpnessMode;
    public List supportedSharpnessModes;

    public OnOffState2 colorEffectMode;
    public OnOffState2 sceneMode;

    public ErrorCode hdrMode;
    public List supportedHdrModes;

    public TimerMode timerMode;
    public List supportedTimerModes;

    /** The other settings menu's settings: each one's choices and its value now (the other settings lists show and set them). */
    public final Map<CameraSettingKey2, List> otherSettingChoices = new HashMap<>();
    public final Map<CameraSettingKey2, Object> otherSettingValues = new HashMap<>();

    public CameraCapabilities() {
        focusSwitch = SwitchValue.Invalid;
        // A single empty list is shared by all the supported-mode fields; they are replaced with
        // new lists rather than added to.
        List empty = EmptyLists.INSTANCE;
        supportedSwitchValues = empty;
        exposureMode = AutoMode.Invalid;
        supportedExposureModes = empty;
        flashState = FlashState.Invalid;
        supportedFlashStates = empty;
        zoomMode = ExposureControlTypeItem.Invalid;
        supportedZoomModes = empty;
        whiteBalanceMode = WhiteBalanceModeItem.Invalid;
        supportedWhiteBalanceModes = empty;
        sharpnessMode = SharpnessMode.Invalid;
        supportedSharpnessModes = empty;
        colorEffectMode = OnOffState2.Invalid;
        // Scene mode starts from the same Invalid value as the colour effect mode.
        sceneMode = colorEffectMode;
        hdrMode = ErrorCode.Invalid;
        supportedHdrModes = empty;
        timerMode = TimerMode.Invalid;
        modelName = "";
        supportedTimerModes = empty;
    }

    /**
     * Builds a new read-only list each call. When supportsSwitchOn is true, the list is the
     * supported values followed by Off; otherwise it is just On and Off, for example [On, Off]
     * whatever supportedSwitchValues holds.
     */
    public final List getSwitchValues() {
        List availableValues = new ArrayList();
        if (supportsSwitchOn) {
            availableValues.addAll(supportedSwitchValues);
        }
        else {
            availableValues.add(SwitchValue.On);
        }
        availableValues.add(SwitchValue.Off);
        return CollectionUtil.toReadOnlyList(availableValues);
    }
}
