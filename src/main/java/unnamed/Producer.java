package unnamed;

/**
 * An action that yields a value when run (callbacks of a connection step, a generated sequence's
 * first value).
 */
public interface Producer {
    Object produce();
}
