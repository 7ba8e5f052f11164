package unnamed;

/**
 * Status information of the camera device.
 */
public final class CameraDeviceStatus {
    /**
     * Whether recording is currently active.
     */
    public boolean recording;
    /**
     * Whether external raw recording is currently active.
     */
    public boolean extRawRecording;
    /**
     * Whether recording is enabled.
     */
    public boolean recordingEnabled;
    /**
     * Whether external raw recording is enabled.
     */
    public boolean extRawRecordingEnabled;
    /**
     * Current drive status.
     */
    public DriveStatus driveStatus;
    /**
     * Current video status.
     */
    public VideoStatus videoStatus;
    /**
     * Current battery status.
     */
    public BatteryStatus batteryStatus;
    /**
     * The status code and detail of the camera's first and second video outputs, as the monitor's
     * video status list takes them (DeviceSlot entries 2 and 4).
     */
    public int firstStatus;
    public String firstDetail;
    public int secondStatus;
    public String secondDetail;
    /**
     * How the camera names its two media slots (ClipSelector.getGridColumns hands {@code columns}
     * to BrowserFragment.populateDeviceTabs and SlotLabelFactory): 1 picks the alternate slot A/B
     * names, any other value the usual ones. Nothing fills it yet, so the usual names show.
     */
    public SlotDisplay display = new SlotDisplay();

    /** The camera's slot naming style. */
    public static final class SlotDisplay {
        public int columns;
    }

    /**
     * Compares all seven fields; the three status objects are compared null-safely.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraDeviceStatus)) {
            return false;
        }
        CameraDeviceStatus other = (CameraDeviceStatus) o;
        if (recording != other.recording) {
            return false;
        }
        if (extRawRecording != other.extRawRecording) {
            return false;
        }
        if (recordingEnabled != other.recordingEnabled) {
            return false;
        }
        if (extRawRecordingEnabled != other.extRawRecordingEnabled) {
            return false;
        }
        if (driveStatus == null ? other.driveStatus != null : !driveStatus.equals(other.driveStatus)) {
            return false;
        }
        if (videoStatus == null ? other.videoStatus != null : !videoStatus.equals(other.videoStatus)) {
            return false;
        }
        if (batteryStatus == null ? other.batteryStatus != null : !batteryStatus.equals(other.batteryStatus)) {
            return false;
        }
        return firstStatus == other.firstStatus && secondStatus == other.secondStatus
                && java.util.Objects.equals(firstDetail, other.firstDetail) && java.util.Objects.equals(secondDetail, other.secondDetail);
    }

    @Override
    public final int hashCode() {
        // Multiplier 59 with 79 for true and 97 for false. The start value 1 is folded in: 1*59 +
        // 79 = 138 when recording is true.
        int result = ((((recording ? 79 : 97) + 59) * 59 + (extRawRecording ? 79 : 97)) * 59
                + (recordingEnabled ? 79 : 97)) * 59 + (extRawRecordingEnabled ? 79 : 97);
        // A null status contributes 43.
        result = result * 59 + (driveStatus == null ? 43 : driveStatus.hashCode());
        result = result * 59 + (videoStatus == null ? 43 : videoStatus.hashCode());
        // Must hash the same fields equals compares; a field added to one must be added to the
        // other.
        result = result * 59 + (batteryStatus != null ? batteryStatus.hashCode() : 43);
        return result * 59 + java.util.Objects.hash(firstStatus, firstDetail, secondStatus, secondDetail);
    }

    @Override
    public final String toString() {
        // The labels use m-prefixed names that differ from the field names.
        return "CameraDeviceStatus(mRecording=" + recording + ", mExtRawRecording=" + extRawRecording
                + ", mRecordingEnabled=" + recordingEnabled + ", mExtRawRecordingEnabled=" + extRawRecordingEnabled
                + ", mDriveStatus=" + driveStatus + ", mVideoStatus=" + videoStatus + ", mBatteryStatus="
                + batteryStatus + ", mFirstStatus=" + firstStatus + ", mFirstDetail=" + firstDetail
                + ", mSecondStatus=" + secondStatus + ", mSecondDetail=" + secondDetail + ")";
    }
}
