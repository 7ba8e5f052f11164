package unnamed;

/** Told when the snapshot preview's message or status frame is tapped. */
public interface SnapshotCallback {
    void onClick();
}
