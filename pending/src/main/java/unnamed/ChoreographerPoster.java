/*
 * Schedules a task for the next display frame. The task is stored in a callback object, a
 * store-store fence makes that field visible, and the callback is posted to the calling thread's
 * Choreographer.
 */
package unnamed;

import android.view.Choreographer;

import java.lang.invoke.VarHandle;

public abstract class ChoreographerPoster {
    public static void postOnFrame(Runnable task) {
        Choreographer instance = Choreographer.getInstance();
        n63 frameCallback = new n63();
        frameCallback.k = task;
        VarHandle.storeStoreFence();
        instance.postFrameCallback(frameCallback);
    }
}
