/*
 * Completion callback for one keyed composition task: kind 0 receives an AnimationComposition and
 * any other kind a Throwable. Both paths drop key from CompositionTaskCache.pendingTasks, set done
 * to true, and call notifyIdle once the map is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultCallback3 implements ResultListener {
    public final int kind;
    public String key;
    public AtomicBoolean done;

    /**
     * key and done are not set here; the creator must assign them before onResult runs, and done
     * must be non-null.
     */
    public ResultCallback3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.key;
                AtomicBoolean atomicBoolean = this.done;
                AnimationComposition composition = (AnimationComposition) obj;
                HashMap hashMap = CompositionTaskCache.pendingTasks;
                hashMap.remove(str);
                atomicBoolean.set(true);
                if (hashMap.size() == 0) {
                    CompositionTaskCache.notifyIdle();
                    return;
                }
                return;
            default:
                String str2 = this.key;
                AtomicBoolean atomicBoolean2 = this.done;
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = CompositionTaskCache.pendingTasks;
                hashMap2.remove(str2);
                atomicBoolean2.set(true);
                if (hashMap2.size() == 0) {
                    CompositionTaskCache.notifyIdle();
                    return;
                }
                return;
        }
    }
}
