package unnamed;

/**
 * The SDIO control codes: what a remote-control session makes the camera do with
 * SdioTransaction.controlDevice (buttons pressed and released, steps, positions, the clip flag),
 * and what a camera lists as supported in its extended device info (SessionController,
 * DataCollector). They share the device property code space and lie above its last property code
 * (0xD2C1 and up, as DataCollector tells the two apart). The constants are the ones the session
 * sends, in CameraOperation's order. Only SetClipFlag's code is shown by the program
 * (CameraEventHandler matches the operation results of SDIO_ControlDevice for 0xD317 to the
 * clip-flag queue); no file holds the others, so each takes the next code of that space in this
 * order (S1Button 0xD2C1 to SetLiveViewEnable 0xD2E4), one code a control.
 */
public enum SdiControlCode {
    /** fromCode returns it for any code no constant holds. */
    Undefined(0x0000),
    S1Button,
    S2Button,
    AELButton,
    AFLButton,
    RequestOneShooting,
    MovieRecButton,
    FELButton,
    RemoteKeyUp,
    RemoteKeyDown,
    RemoteKeyLeft,
    RemoteKeyRight,
    NearFar,
    AFMFHold,
    CancelPixelShiftShooting,
    PixelShiftShootingMode,
    HFRStandby,
    HFRRecordingCancel,
    FocusStepNear,
    FocusStepFar,
    AWBLButton,
    ProgramShift,
    WhiteBalanceInitialization,
    AFAreaPosition,
    ZoomOperation,
    HighResolutionSSAdjust,
    RemoteTouchOperation,
    CancelRemoteTouchOperation,
    WiFiPowerOff,
    ShutterECSNumberStep,
    FocusOperation,
    ColorTemperatureStep,
    WhiteBalanceTintStep,
    MovieRecButtonToggle,
    IrisPosition,
    MenuControlInformation,
    SetLiveViewEnable,
    SetClipFlag(0xd317);

    /** The code before the first control's: the device property codes' last (DataCollector). */
    static final int CODE_BASE = 0xd2c0;

    public final int code;

    SdiControlCode() {
        this.code = CODE_BASE + ordinal();
    }

    SdiControlCode(int code) {
        this.code = code;
    }

    public static SdiControlCode fromCode(int code) {
        for (SdiControlCode candidate : values()) {
            if (candidate.code == code) {
                return candidate;
            }
        }
        return Undefined;
    }
}
