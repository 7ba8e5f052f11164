package unnamed;

/**
 * The AF lock status of a live view frame's focal frame info (FocusMetadata.parse), by its
 * unsigned 32-bit code; an unknown code is warned about and read as Undefined. The codes are a
 * choice: no file gives them (Undefined 0, then unlocked and locked).
 */
public enum AfLockStatus {
    Undefined(0),
    Unlocked(1),
    Locked(2);

    public final long code;

    AfLockStatus(long code) {
        this.code = code;
    }
}
