/*
 * Links a MutableLiveData held in an ObserverReference to a binding object. It re-registers itself
 * with whichever lifecycle owner is set and holds that owner only weakly. On each result it either
 * unregisters the reference when no binding is returned or hands the reference's index and target
 * to the binding.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakLifecycleObserver implements DataObserver {
    public ObserverReference reference;
    public WeakReference ownerRef;

    public final void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        WeakReference weakReference = this.ownerRef;
        // Removal happens only while the earlier owner is still reachable. Passing null removes
        // without observing again, and ownerRef keeps the old weak reference.
        LifecycleHost existingOwner = weakReference != null ? (LifecycleHost) weakReference.get() : null;
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.reference.target;
        if (liveData != null) {
            if (existingOwner != null) {
                liveData.removeObserver(this);
            }
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }

        if (lifecycleOwner != null) {
            this.ownerRef = new WeakReference<>(lifecycleOwner);
        }
    }

    @Override
    public final void onResult(Object o) {
        ObserverReference ref = this.reference;
        // When ref.get() yields null the reference unregisters; otherwise l() is called only when
        // k is false and j returns true for the index and target.
        androidx.databinding.a binding = (androidx.databinding.a) ref.get();
        if (binding == null) {
            ref.unregister();
        }
        if (binding != null) {
            if (!binding.k && binding.j(ref.index, 0, ref.target)) {
                binding.l();
            }
        }
    }
}
