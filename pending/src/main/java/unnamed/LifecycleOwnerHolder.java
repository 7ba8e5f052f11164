/*
 * Lazily builds, on the first getter call, a lifecycle registry bound to this object and a holder
 * whose registry slot holds a new active view-model store. All three getters call
 * ensureInitialized first; addObserver does not, so one of them must have run before it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LifecycleOwnerHolder implements DefaultProvider, StoreOwner, LifecycleProvider {
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry = null;
    public CompositionCache savedStateRegistryController = null;
    public MediaCodecHelper storeHolder = null;

    public final void addObserver(LifecycleEvent event) {
        // The event is mapped by constant name, so each LifecycleEvent name must match an androidx
        // Lifecycle.Event name, or valueOf throws IllegalArgumentException.
        this.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.valueOf(event.name()));
    }

    @Override
    public final ViewModelStoreImpl getViewModelStore() {
        ensureInitialized();
        return (ViewModelStoreImpl) storeHolder.registry;
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            MediaCodecHelper holder = new MediaCodecHelper(6);
            holder.owner = this;
            ViewModelStoreImpl store = new ViewModelStoreImpl();
            store.entries = new EntryMap();
            store.active = true;
            // These fences order the store's field writes before the holder gets it, and the
            // holder's writes before storeHolder publishes it.
            VarHandle.storeStoreFence();
            holder.registry = store;
            VarHandle.storeStoreFence();
            this.storeHolder = holder;
        }
    }

    @Override
    public final CompositionCache getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateRegistryController;
    }

    @Override
    public final androidx.lifecycle.LifecycleRegistry getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
