/*
 * Groups observers under an int key, creating a key's set on first use; each observer is held
 * through a new WeakReference, so registering one twice stores two entries.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakListenerRegistry {
    public HashMap listeners;

    public final void register(int key, Observer2 observer) {
        HashSet observers = (HashSet) this.listeners.get(key);
        if (observers == null) {
            observers = new HashSet();
            this.listeners.put(key, observers);
        }
        observers.add(new WeakReference(observer));
    }
}
