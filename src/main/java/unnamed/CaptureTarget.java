/*
 * Capture targets, each with a fixed signed int code: Undefined is 0 and the rest are negative.
 */
package unnamed;

public enum CaptureTarget {
    Undefined(0),
    Still(-16383),
    LiveView(-16382),
    PostView(-16381),
    CameraSettingFile(-16380),
    FtpSettingFile(-16379),
    LiveViewWithFocusMapData(-14334);

    public final int code;

    CaptureTarget(int n) {
        this.code = n;
    }
}
