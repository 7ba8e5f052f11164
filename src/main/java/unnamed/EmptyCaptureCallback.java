/*
 * Camera capture callback that overrides nothing, so every capture event is ignored.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {

}
