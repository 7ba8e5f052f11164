/*
 * On each display change it logs and posts a DispatchRunnable targeting this listener to the
 * QrCameraScanner's callback handler; display additions and removals do nothing.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import java.lang.invoke.VarHandle;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    /**
     * Must be set before the first change callback, since onDisplayChanged reads its handler.
     */
    public QrCameraScanner controller;

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        QrCameraScanner.LOG.log("onDisplayChanged");
        Handler handler = this.controller.callbackHandler;
        DispatchRunnable dispatchRunnable = new DispatchRunnable(13);
        dispatchRunnable.target = this;
        // Orders the target write before the runnable is posted and run on the handler's thread.
        VarHandle.storeStoreFence();
        handler.post(dispatchRunnable);
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
