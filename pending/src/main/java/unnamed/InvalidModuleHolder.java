/*
 * Builds one shared oa2 at class load, labels it, and publishes it after a store-store fence.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class InvalidModuleHolder {
    public static final oa2 invalidModuleNotifier;

    static {
        oa2 notifier = new oa2(28);
        notifier.l = "InvalidModuleNotifier";
        VarHandle.storeStoreFence();
        invalidModuleNotifier = notifier;
    }
}
