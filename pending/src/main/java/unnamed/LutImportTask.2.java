package unnamed;

// The rest of LutImportTask: a media player's position-discontinuity relay (it implements the
// player's ValueListener2) that the program never builds: MonitorFragment fills LutImportTask only
// for the look selection, the LUT import result and the rename dialog. Moved here unchanged.
final class LutImportTask implements ValueListener2 {
    public Object target;
    public Object payload;
    public int kind;

    @Override
    public void onValue(final Object o) {
        ((PlayerListener)o).onPositionDiscontinuity((AdPlaybackPosition)this.target, (AdPlaybackPosition)this.payload, this.kind);
    }
}
