/*
 * Shared "private" ModeOption, created with a false flag.
 */
package unnamed;

public final class PrivateMode extends ModeOption {
    public static final PrivateMode PRIVATE = new PrivateMode(false, "private");

    public PrivateMode(boolean z, String str) {
        super(z, str);
    }
}
