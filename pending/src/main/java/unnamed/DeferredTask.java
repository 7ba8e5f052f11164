/*
 * Selects one of four actions by the index fixed at construction and runs it when create() is
 * called as a Supplier. Index 0 reports the owner fully drawn. Index 1 builds a fresh ResultHolder
 * whose value is a new Object and whose listener list is empty. Index 2 wraps the owner in a
 * back-press callback and registers it with the owner's lifecycle, posting that registration to
 * the main looper when called off the main thread. Any other index delegates to
 * CamConstants.forOwner. The owner and the index are the only state, and every branch reads the
 * owner.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask extends ApiCode implements Supplier {
    public final int index;
    public final AppContext owner;

    /**
     * The index picks the branch in create(); every value other than 0, 1 and 2 falls to the
     * default branch.
     */
    public DeferredTask(AppContext appContext, int i) {
        super(0);
        this.index = i;
        this.owner = appContext;
    }

    @Override
    public final Object create() {
        int i = this.index;
        final AppContext appContext = this.owner;
        switch (i) {
            case 0:
                appContext.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                new DeferredTask(appContext, 0);
                appContext.reportExecutor.getClass();
                ResultHolder resultHolder = new ResultHolder();
                resultHolder.value = new Object();
                resultHolder.listeners = new ArrayList();
                // The fence keeps the field writes from being reordered after the return, so
                // another thread that gets the holder sees its value and list set.
                VarHandle.storeStoreFence();
                return resultHolder;
            case 2:
                ContextHolder contextHolder = new ContextHolder(1);
                contextHolder.context = appContext;
                VarHandle.storeStoreFence();
                final androidx.activity.a callback = new androidx.activity.a(contextHolder);
                // The callback is returned at once in both paths, so off the main thread it can
                // reach the caller before the posted registration has run.
                if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    // Not on the main thread: hand the registration over to the main looper
                    Looper looper = Looper.getMainLooper();
                    DispatchTask2 runnable = new DispatchTask2(3);
                    runnable.target = appContext;
                    runnable.argument = callback;
                    VarHandle.storeStoreFence();
                    new Handler(looper).post(runnable);
                } else {
                    BackInvokedRegistrar3 onBackPressedCallback = new BackInvokedRegistrar3();
                    onBackPressedCallback.backPressedDispatcher = callback;
                    onBackPressedCallback.host = appContext;
                    VarHandle.storeStoreFence();
                    appContext.lifecycle.a(onBackPressedCallback);
                }
                return callback;
            default:
                return CamConstants.forOwner(appContext);
        }
    }
}
