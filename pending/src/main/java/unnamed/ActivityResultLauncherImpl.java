/*
 * Starts a registered activity-result request. It looks up the integer code stored for the key in
 * the registry's map b, then adds the key to the registry's list d and passes the code, the
 * contract and the input to the registry's b method. Both kind branches of handle do exactly the
 * same work. unregister passes the key to the registry's e method.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityResultLauncherImpl extends EventCallback {
    public final int kind;
    public KeyframeParser2 contract;
    public String key;
    public f90 registry;

    @Override
    public final void handle(Object obj) {
        switch (this.kind) {
            case 0:
                f90 activityResultRegistry = this.registry;
                // d holds the keys of launches in progress. The key is added before dispatch and
                // removed again if dispatch throws, so a failed launch leaves no stale entry.
                ArrayList arrayList = activityResultRegistry.d;
                String str = this.key;
                Object obj2 = activityResultRegistry.b.get(str);
                KeyframeParser2 keyframeParser2 = this.contract;
                // A null lookup means the key has no stored code, so the call fails with
                // IllegalStateException instead of dispatching.
                if (obj2 != null) {
                    int intValue = ((Number) obj2).intValue();
                    arrayList.add(str);
                    try {
                        activityResultRegistry.b(intValue, keyframeParser2, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        // The original exception is rethrown unchanged once the in-progress marker
                        // has been removed.
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + keyframeParser2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            // Any kind other than 0 reaches this branch, which repeats case 0 step for step.
            default:
                f90 activityResultRegistry2 = this.registry;
                ArrayList arrayList2 = activityResultRegistry2.d;
                String str2 = this.key;
                Object obj3 = activityResultRegistry2.b.get(str2);
                KeyframeParser2 keyframeParser22 = this.contract;
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    arrayList2.add(str2);
                    try {
                        activityResultRegistry2.b(intValue2, keyframeParser22, obj);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(str2);
                        throw e2;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + keyframeParser22 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }

    public void unregister() {
        this.registry.e(this.key);
    }

    /**
     * Only kind is set here. The caller must assign key, contract and registry before handle or
     * unregister runs, or those calls throw NullPointerException.
     */
    public ActivityResultLauncherImpl(int i) {
        this.kind = i;
    }
}
