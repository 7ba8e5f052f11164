package unnamed;

/**
 * What DefaultValueHolder's class initializer builds (kind 1) and drops; no file reads its kind or
 * calls anything on it.
 */
public final class Initializer {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }
}
