package unnamed;

import kotlin.Unit;

public final class CollectFlowContinuation
        extends CallableBase implements CharClassRef {

        public LazyStateItem flowState;

        /**
         * The caller frame and the context are both the same flowState object.
         */
        @Override
        public final EntrySet getCallerFrame() {
            return this.flowState;
        }

        /**
         * The result of call is discarded, and invoke always returns Unit.
         */
        @Override
        public final Object invoke(Object first, Object second) {
            // forwards to the lazily created instance held by the state
            ((CollectFlowContinuation) this.flowState.lazyValue.getValue()).call(first, second);
            return Unit.INSTANCE;
        }

        @Override
        public final yz1 getContext() {
            return this.flowState;
        }
    }
