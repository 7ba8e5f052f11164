package unnamed;

/**
 * The one command a CameraCommandTask holds: its kind and value, read and written under the slot's
 * own lock. A new command of a kind the task handles replaces the one still waiting.
 */
public final class CommandSlot {
    public FocalLengthProperty key;
    public CommandValue value;
}
