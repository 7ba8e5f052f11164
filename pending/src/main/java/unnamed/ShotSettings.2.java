package unnamed;

import java.util.ArrayList;

// The rest of ShotSettings: describe(), moved unchanged. Its only caller, OverlayImageSaver's ND
// item, reads the ND state from NdFilterData (ShootingStateUpdater.ndData) and calls that class's
// describe(); no other file calls ShotSettings.describe() (grep over src, pending and stubs), and
// AppSettings.formatSummary exists nowhere.
final class ShotSettings extends BaseState {
    public boolean flashEnabled;
    public long startTime;
    public long endTime;
    public long pauseTime;
    public long totalTime;
    public ArrayList selectedIds;

    public final String describe() {
        return AppSettings.formatSummary(this.startTime, this.totalTime, this.endTime, this.pauseTime, this.flashEnabled, this.selectedIds);
    }
}
