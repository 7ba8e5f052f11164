package unnamed;

/**
 * A callback whose behaviour is picked by kind; target holds what the kind acts on. Kind 11 is the
 * cancel button of a task's progress dialog (StateTransitionTask): it cancels the task in target
 * and lets the dialog close.
 */
public final class PlayerBridge implements CancellableJob {
    public final int kind;
    public Object target;

    public PlayerBridge(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean perform() {
        // Only kind 11 is handed to a dialog button; target is the BackgroundTask it cancels.
        ((BackgroundTask) this.target).cancel();
        return true;
    }
}
