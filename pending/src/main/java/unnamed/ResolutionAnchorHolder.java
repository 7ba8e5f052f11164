/*
 * Builds one shared oa2 when the class loads, sets its l field, and publishes it after a
 * store-store fence.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ResolutionAnchorHolder {
    public static final oa2 anchorProvider;

    static {
        oa2 config = new oa2(28);
        config.l = "ResolutionAnchorProvider";
        VarHandle.storeStoreFence();
        anchorProvider = config;
    }
}
