/*
 * A shared empty instance of a diagnostics subclass that adds no members.
 */
package unnamed;

public final class IntentHolder extends Diagnostics {
    public static final IntentHolder EMPTY = new IntentHolder();
}
