/*
 * A FunctionDescriptorBase variant that carries no user data and is never suspend. Each of its
 * copy requests (createCopy, copyWith, copy) returns this same instance after null-checking some
 * arguments through getClass. Its copy builder is a kind-19 ActionDispatcher2 whose target is this
 * instance.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;

public final class EmptyScope extends FunctionDescriptorBase {
    public EmptyScope(FileInfo2 container, FunctionDescriptorBase infoForPkg, Annotations annotations, CacheKey cacheKey, int kind, SessionSettings sessionSettings) {
        super(container, infoForPkg, annotations, cacheKey, kind, sessionSettings);
    }

    @Override
    public final Object getUserData(UserDataKey key) {
        return null;
    }

    @Override
    public final RequestBuilder newCopyBuilder() {
        ActionDispatcher2 builder = new ActionDispatcher2(19);
        builder.target = this;
        // Orders the write of builder.target before the builder is handed back, so a thread that
        // later receives the builder does not see target unset.
        VarHandle.storeStoreFence();
        return builder;
    }

    @Override
    public final FunctionDescriptor createCopy(int kind, Annotations annotations, FileInfo2 target, ViewState2 host, CacheKey id, SessionSettings settings) {
        target.getClass();
        // Kind 0 is rejected by throwing null, which raises a NullPointerException; every other
        // kind gets this instance back.
        if (kind == 0) {
            throw null;
        }
        annotations.getClass();
        return this;
    }

    @Override
    public final MotionWidget copyWith(Node visibility, Modality content, CacheType blending) {
        copy(visibility, content, blending);
        return this;
    }

    @Override
    public final FunctionDescriptorBase copy(FileInfo2 target, Modality content, CacheType blending) {
        target.getClass();
        blending.getClass();
        return this;
    }

    @Override
    public final void setOverridden(Collection checks) {
        checks.getClass();
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }
}
