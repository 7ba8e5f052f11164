package unnamed;

/**
 * Process-wide record of which clip lists changed: the camera-side (remote) list, the local list,
 * or both. A rename (DeviceNameTask), a delete (DeleteLocalClipsTask) and the browser's reload
 * (FlagUpdateTask) mark the side they touch before that side's clips are loaded again.
 */
public final class ClipChangeNotifier {
    public static final ClipChangeNotifier INSTANCE = new ClipChangeNotifier();

    public boolean remoteChanged;
    public boolean localChanged;

    private ClipChangeNotifier() {
    }

    /** Both flags are replaced together, so a side not named in this call counts as unchanged. */
    public synchronized void notifyChanged(boolean remote, boolean local) {
        this.remoteChanged = remote;
        this.localChanged = local;
    }
}
