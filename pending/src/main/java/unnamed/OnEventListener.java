/*
 * Abstract callback with one method, onEvent, which receives a CacheEntry.
 */
package unnamed;

public abstract class OnEventListener {
    public abstract void onEvent(CacheEntry hydraRequest);
}
