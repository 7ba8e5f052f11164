package unnamed;

/**
 * The monitor's level meter, told when recording starts or stops (MonitorFragment.levelMeterState,
 * which MonitorController calls only while it is set): whether the camera records and whether this
 * device records too.
 */
public interface LevelMeterState {
    void onRecordingChanged(boolean recording, boolean deviceRecord);
}
