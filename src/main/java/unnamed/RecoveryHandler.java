package unnamed;

/**
 * Told when a list's layout pass failed, so that the screen can bring the list back.
 */
public interface RecoveryHandler {
    void recover();
}
