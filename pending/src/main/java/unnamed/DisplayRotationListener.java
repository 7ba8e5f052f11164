/*
 * Watches device orientation and reacts only when the display rotation actually changes. The new
 * rotation is stored on the shared ActivityState, and a DispatchRunnable of kind 6 targeting the
 * connect action is posted to the camera preview's state handler after 250 ms. Nothing happens
 * until the ActivityState has both a window manager and a connect action.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.CameraPreview;

import java.lang.invoke.VarHandle;

public final class DisplayRotationListener extends OrientationEventListener {
    public final ActivityState cameraController;
    
    public DisplayRotationListener(final ActivityState cameraController, final Context context) {
        // The rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
        super(context, 3);
        this.cameraController = cameraController;
    }
    
    @Override
    public final void onOrientationChanged(final int orientation) {
        final ActivityState cameraController = this.cameraController;
        final WindowManager windowManager = (WindowManager)cameraController.windowManager;
        final CallbackForwarder connectAction = (CallbackForwarder)cameraController.connectAction;
        if (windowManager == null || connectAction == null) {
            return;
        }
        final int rotation = windowManager.getDefaultDisplay().getRotation();
        // Sensor callbacks arrive far more often than rotation changes, and this comparison limits
        // posting to the changes.
        if (rotation != cameraController.lastRotation) {
            cameraController.lastRotation = rotation;
            final Handler handler = ((CameraPreview)connectAction.target).stateHandler;
            final DispatchRunnable runnable = new DispatchRunnable(6);
            runnable.target = connectAction;
            // Makes the target store visible before the runnable is handed to another thread
            // through the handler.
            VarHandle.storeStoreFence();
            handler.postDelayed(runnable, 250L);
        }
    }
}
