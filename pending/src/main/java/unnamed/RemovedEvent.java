/*
 * Wraps one removed item; toString gives Removed[...] using the item's own toString, or
 * Removed[null].
 */
package unnamed;

public final class RemovedEvent {
    public BaseFeature item;

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
