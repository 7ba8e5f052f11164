/*
 * Refreshes the monitor screen's recording layout from the flags captured in its fields. If the
 * fragment has a control panel, it then enables or disables the controls to match the recording
 * state.
 */
package unnamed;

public final class DisplayRefreshTask implements Runnable
{
    public boolean hasChanged;
    public MonitorFragment screen;
    public boolean forceUpdate;
    public int mode;
    
    @Override
    public final void run() {
    	final MonitorFragment monitorFragment = this.screen;
        final int mode = this.mode;
        final boolean forceUpdate = this.forceUpdate;
        final boolean hasChanged = this.hasChanged;
        final Logger3 log = MonitorFragment.LOG;
        final int mapState = StringUtils2.mapState(mode);
        // Stop assist applies only when mode maps to states 1 through 4; && skips
        // isStopAssistEnabled for any other state.
        final boolean stopAssist = (mapState == 1 || mapState == 2 || mapState == 3 || mapState == 4) && monitorFragment.isStopAssistEnabled();
        // The second flag is true when the free space is above the full threshold.
        monitorFragment.monitorLayoutController.updateRecordingState(false, !StorageUtil.isUnavailable(StorageUtil.getCurrentStorage()), forceUpdate, hasChanged, monitorFragment.cameraState.forMonitorOnly, true, false, stopAssist, monitorFragment.cameraState.recordingStateDirty);
        final ControlPanel animator = monitorFragment.animator;
        // With no control panel the layout is still updated, but the control state is left as it
        // is.
        if (animator != null) {
            animator.setControlsEnabled(monitorFragment.recordingState.isRecording(), monitorFragment.cameraState.forMonitorOnly);
        }
    }
}
