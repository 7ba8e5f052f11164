package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;

/**
 * The monitor screen's state, held by MonitorFragment as cameraState: the assist overlay settings
 * (MonitorFragment fills them from the preferences when the screen is created), the HDMI/UVC
 * flags set at that time, the camera device and connector status of the last event, and what the
 * header shows (headerState).
 * hdmiUvcMode: the camera reaches this device over HDMI/UVC (no network camera status);
 * forMonitorOnly: the HDMI/UVC source serves as a monitor only, so only this device records.
 */
public final class ScreenState extends BaseViewModel {
    public static final AppLogger LOGGER = LoggerFactory.getLogger(ScreenState.class.getName());
    public static final OverlayDisplayDirection DEFAULT_OVERLAY_DIRECTION = OverlayDisplayDirection.ALL;

    public MonitorFragment fragment;
    public AssistSettings assistSettings;
    public boolean hdmiUvcMode;
    public boolean forMonitorOnly;
    public CameraDevice2 device;
    public ConnectorStatus connectorStatus;
    public HeaderState headerState;
    /**
     * Set when the view is destroyed: the next view's first recording-state update starts from "not
     * recording" and must not take the running recording for a start (no auto snapshot).
     */
    public boolean recordingStateDirty;
    /** Whether the camera's status has come (a connection event with a device and a status). */
    public boolean ready;
    /** Whether the camera can record now, as its last status says. */
    public boolean recordAvailable;
    /**
     * The saved overlay band's texts (OverlayImageSaver): the recording media slot's label, the
     * logo title and the camera profile name. Empty until the camera gives them; the band skips
     * an empty title and profile name.
     */
    public String mediaSlotLabel = "";
    public String logoTitle = "";
    public String cameraProfileName = "";

    public ScreenState(ConnectorDependencies owner, Context context) {
        super(owner, context);
    }

    /** The screen rotation the user chose, in degrees (0, 90, 180 or 270). */
    public static float getScreenDegree() {
        return ((Number) PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_DEGREE, 0.0f)).floatValue();
    }

    private boolean recordingSeen;

    /** Keeps the device and status of the last connection event (both null clear them) and what they tell. */
    @Override
    public void onEvent(CameraDevice2 device, ConnectorStatus status) {
        // The recording state last seen: the first status (ConnectionQueryTask's) is the reader's
        // own object, which later property answers change in place.
        boolean wasRecording = this.recordingSeen;
        final boolean wasReady = this.ready;
        this.device = device;
        this.connectorStatus = status;
        this.ready = device != null && status != null;
        this.recordAvailable = status != null && status.cameraDeviceStatus != null && status.cameraDeviceStatus.recordingEnabled;
        // The REC button follows the camera's recording, unless this device records; only a change
        // after the first status is a start or stop (the auto snapshot's edge).
        final MonitorFragment target = this.fragment;
        final boolean recording = isRecording();
        this.recordingSeen = recording;
        if (target != null && this.ready && (recording != wasRecording || !wasReady) && !target.isThisDeviceActive()) {
            final boolean able = this.recordAvailable;
            target.post(() -> {
                if (target.monitorLayoutController != null) {
                    target.monitorLayoutController.updateRecordingState(recording, able, PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false),
                            PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false), this.forMonitorOnly, wasReady, recording, false, this.recordingStateDirty);
                }
            });
        }
    }

    /** The recorded time of the camera's rec time status (in seconds), as hh:mm:ss. */
    public static String formatRecTime(ConnectorStatus status, RecTimeStatus recTime) {
        return ByteStrings.formatDuration(recTime.recTime);
    }

    /** Whether the camera records, as its last status says; false without a status. */
    public boolean isRecording() {
        ConnectorStatus status = this.connectorStatus;
        return status != null && status.cameraDeviceStatus != null && status.cameraDeviceStatus.recording;
    }

    /**
     * Whether an assist graph shows (waveform, histogram, focus map or vector scope, the graphs
     * MonitorController.applyAssistSettings places).
     */
    public boolean isAssistGraphEnabled() {
        AssistSettings settings = this.assistSettings;
        return settings.isEnabled(AssistType.WAVEFORM) || settings.isEnabled(AssistType.HISTOGRAM)
                || settings.isEnabled(AssistType.FOCUS_MAP) || settings.isEnabled(AssistType.VECTOR_SCOPE);
    }

    /**
     * Switches the display of one assist type on or off and stores it under its preference
     * (MONITOR_ASSIST_ + the type's name), where the type has one.
     */
    public void updateAssistDisplay(AssistType type, boolean enabled) {
        AssistItem item = this.assistSettings.get(type);
        if (item != null) {
            item.enabled = enabled;
        }
        for (PreferenceKey key : PreferenceKey.values()) {
            if (key.name().equals("MONITOR_ASSIST_" + type.name())) {
                PreferenceStore.putBoolean(key, enabled);
                return;
            }
        }
    }

    /** Makes one assist type a favourite, shown in the monitor header's favourite slots, or stops it being one. */
    public void updateAssistFavorite(AssistType type, boolean selected) {
        AssistItem item = this.assistSettings.get(type);
        if (item != null) {
            item.selected = selected;
        }
    }
}
