package unnamed;

// The rest of LutImportTask: a media player's position-discontinuity relay (it implemented the
// player's ValueListener2) that the program never builds: MonitorFragment fills LutImportTask only
// for the look selection, the LUT import result and the rename dialog. Moved here unchanged.
final class LutImportTask {
    @Override
    public void onValue(final Object o) {
        ((PlayerListener)o).onPositionDiscontinuity((AdPlaybackPosition)this.target, (AdPlaybackPosition)this.payload, this.kind);
    }
}
