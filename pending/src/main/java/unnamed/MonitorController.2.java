package unnamed;

// The rest of MonitorController: its implementations of the two CameraEventListener2 calls that
// nothing in the program makes (setPendingWhiteBalance, setDisplayInfo: no caller in src or pending;
// their types WhiteBalanceValue and DisplayInfo, ShootingSettings.pendingValue and the layouts'
// applyDisplayInfo exist nowhere). They wait with their declarations (CameraEventListener2.2.java)
// and go back into MonitorController unchanged.
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {

    @Override
    public final void setPendingWhiteBalance(final WhiteBalanceValue value) {
        // Only stores the value on the white balance settings; no command is sent here.
        final ShootingSettings whiteBalanceSettings = this.presenter.exposureController2.whiteBalanceSettings;
        whiteBalanceSettings.pendingValue = value;
    }

    @Override
    public final void setDisplayInfo(DisplayInfo displayInfo) {
        this.primaryLayout.applyDisplayInfo(displayInfo);
        this.secondaryLayout.applyDisplayInfo(displayInfo);
    }
}
