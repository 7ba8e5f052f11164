package unnamed;

/**
 * The high-resolution input (the HDMI picture taken in over USB video, UVC): on while the user has
 * checked it and the subscription plan offers it. While it is on, the monitor is offered without a
 * connected camera, the screen stays on, and the action log reports it as highResStatus.
 */
public final class HighResInput {
    private HighResInput() {
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(PreferenceKey.HDMI_UVC_CHECKED, false) && SubscriptionUtil.hasFeature(CameraFeature.HDMI_UVC);
    }
}
