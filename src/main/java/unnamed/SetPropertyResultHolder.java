package unnamed;

/**
 * Carries a command's success flag from the response callback back to the thread waiting on the
 * latch. The caller sets result to true before sending; the callback clears it on failure.
 */
public final class SetPropertyResultHolder {
    public volatile boolean result;

    /** initial is the starting flag as an int: 0 for false, anything else for true. */
    public SetPropertyResultHolder(int initial) {
        this.result = initial != 0;
    }
}
