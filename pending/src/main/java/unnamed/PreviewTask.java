/*
 * Asks for a single preview frame in two hops that share one controller and one callback. Mode 0
 * checks that the controller's camera is open, then posts a mode 1 task carrying the same
 * controller and callback to the controller's state handler. Mode 1 points the camera holder's
 * one-shot preview callback at that callback and registers it, but only when a camera is present
 * and ready. Both fields must be set before run.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

import java.lang.invoke.VarHandle;

public final class PreviewTask implements Runnable {

    public final int mode;
    public PreviewController controller;
    public ActivityHolder2 callback;

    public PreviewTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:{
                run0();
                break;
            }
            default:{
                run1();
                break;
            }
        }
    }

    private void run0(){
        PreviewController controller = this.controller;
        ActivityHolder2 callback = this.callback;
        // With the camera closed it logs and returns, so no follow-up task is posted.
        if (!controller.cameraOpen) {
            Log.d("wu", "Camera is closed, not requesting preview");
            return;
        }

        PickerItemHandler state = controller.state;
        PreviewTask cmd = new PreviewTask(1);
        cmd.controller = controller;
        cmd.callback = callback;
        // The fence makes the writes to cmd's fields come before cmd is handed to post.
        VarHandle.storeStoreFence();
        state.post(cmd);
    }

    private void run1(){
        PreviewController controller = this.controller;
        ActivityHolder2 callback = this.callback;
        CameraHolder cameraHolder = controller.cameraHolder;

        Camera camera = cameraHolder.camera;
        // With no camera, or a holder that isn't ready, the callback is dropped without notice.
        if (camera != null && cameraHolder.ready) {
            OneShotPreviewCallback handler = cameraHolder.callback;
            // The holder's one callback object is reused, so each request overwrites the activity
            // the frame will go to.
            handler.activity = callback;
            camera.setOneShotPreviewCallback(handler);
        }
    }
}
