/*
 * Weak reference to a binding that also keeps an observer and, in target, the live data it was
 * registered on, so unregister can detach it.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ObserverReference extends WeakReference<androidx.databinding.a> {
    public final WeakLifecycleObserver observer;
    public final int index;
    public Object target;

    public ObserverReference(androidx.databinding.a referent, int localFieldId,
                             WeakLifecycleObserver observer, ReferenceQueue queue) {
        super(referent, queue);
        this.index = localFieldId;
        this.observer = observer;
    }

    /**
     * Returns true only if target was set; target is cleared either way, so a second call returns
     * false.
     */
    public final boolean unregister() {
        boolean removed = false;
        Object lifecycleOwner = this.target;
        if (lifecycleOwner != null) {
            ((androidx.lifecycle.MutableLiveData) lifecycleOwner).removeObserver(this.observer);
            removed = true;
        }
        this.target = null;
        return removed;
    }
}
