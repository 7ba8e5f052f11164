/*
 * Wraps a list in a ResponseFilter whose loader is a Runner targeting the given callback, and the
 * fence publishes that Runner only after its target is set.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class CallbackListAdapter extends ResponseFilter {
    public final KotlinType callback;

    public CallbackListAdapter(List list, KotlinType callback) {
        super(list);
        Runner lambda = new Runner(26);
        lambda.target = callback;
        VarHandle.storeStoreFence();
        this.loader = lambda;
        this.callback = callback;
    }
}
