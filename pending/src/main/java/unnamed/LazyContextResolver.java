/*
 * Resolves a LayoutBinder from a Context on the first call to resolve, using the spec's name and
 * type and the ready flag, then returns that cached result on every later call, even when it is
 * null.
 */
package unnamed;

import android.content.Context;

public final class LazyContextResolver extends ReceiverRegistration
{
    public LayoutBinder cachedResult;
    public boolean ready;
    /**
     * Once set, later calls ignore their context and any change to ready.
     */
    public boolean resolved;

    public final LayoutBinder resolve(Context context)
    {
        if (resolved)
        {
            return cachedResult;
        }
        ReceiverSpec spec = (ReceiverSpec) this.receiver;
        LayoutBinder layoutBinder = Checks.resolveBinder(context, spec.name, spec.type == 2, this.ready);
        cachedResult = layoutBinder;
        resolved = true;
        return layoutBinder;
    }

    public LazyContextResolver(ReceiverSpec spec, RegistrationCallback callback)
    {
        super(spec, callback);
    }
}
