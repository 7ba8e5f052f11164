/*
 * Supplier whose kind 0 builds a SharedState from source and fills four of its lazily computed
 * slots. Each slot is backed by a small factory that captures the same state, or the state and
 * source. Any other kind resolves source.target through DeviceUtils. Kind 0 creates a kind-1
 * instance of this same class for softValue, so this class is both the builder and one of the
 * value factories. source must be assigned before create.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SharedStateFactory implements Supplier {
    public final int kind;

    public StateSource source;

    public SharedStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {

        int kind = this.kind;
        StateSource source = this.source;

        switch (kind) {
            case 0: {
                SharedState r = new SharedState(source);
                SharedStateFactory sharedState = new SharedStateFactory(1);
                sharedState.source = source;
                // Each fence keeps a factory's field writes ordered before the factory is handed
                // to its property, so whoever later runs the factory sees state and source already
                // set.
                VarHandle.storeStoreFence();
                // softValue's factory is this class in kind 1, so evaluating it resolves
                // source.target on demand.
                r.softValue = UtilityHelpers.createSoftProperty(null, sharedState);

                // StateValueFactory kinds 0 and 1 capture only the state, while SourceValueFactory
                // captures both state and source.
                StateValueFactory cachedState = new StateValueFactory(0);
                cachedState.state = r;
                VarHandle.storeStoreFence();
                r.softDerivedValue = UtilityHelpers.createSoftProperty(null, cachedState);

                // Both lazy slots are created with the same PUBLICATION mode.
                LazyMode mode = LazyMode.PUBLICATION;
                SourceValueFactory derived = new SourceValueFactory(0);
                derived.state = r;
                derived.source = source;
                VarHandle.storeStoreFence();
                r.lazyValue = MediaUtils.createByKind(mode, derived);

                StateValueFactory cached = new StateValueFactory(1);
                cached.state = r;
                VarHandle.storeStoreFence();
                r.lazyDerivedValue = MediaUtils.createByKind(mode, cached);

                SourceValueFactory sourceFactory = new SourceValueFactory(1);
                sourceFactory.source = source;
                sourceFactory.state = r;
                VarHandle.storeStoreFence();

                UtilityHelpers.createSoftProperty(null, sourceFactory);
                VarHandle.storeStoreFence();
                return r;
            }

            default: {
                return DeviceUtils.resolve(source.target);
            }
        }
    }
}
