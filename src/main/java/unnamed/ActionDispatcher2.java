package unnamed;

/**
 * A dispatcher of many kinds (the kind number picks the role). Only the role that a caller in the
 * program creates is written: kind 0, the camera manager's dispatcher, which CameraDeviceCallback
 * hands to the manager it opens (CameraFocusStateReader.actionDispatcher) with its logger as the
 * target. The other kinds' members come with their callers.
 */
public class ActionDispatcher2 {
    public final int kind;
    /** What the role works on: for kind 0, the logger named after this class. */
    public Object target;

    public ActionDispatcher2(int kind) {
        this.kind = kind;
    }
}
