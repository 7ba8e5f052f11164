/*
 * Unchecked IllegalStateException subtype that carries only a message string.
 */
package unnamed;

public final class PlayerStateException extends IllegalStateException {

    public PlayerStateException(String str) {
        super(str);
    }
}
