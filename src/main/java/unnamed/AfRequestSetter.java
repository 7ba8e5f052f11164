package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.function.Consumer;

/**
 * Adds each surface it is given as an output target of builder, the capture request that
 * QrCameraScanner.createCaptureRequest builds for the preview (and the frame reader).
 */
public final class AfRequestSetter implements Consumer<Object> {
    public CaptureRequest.Builder builder;

    @Override
    public void accept(Object surface) {
        this.builder.addTarget((Surface) surface);
    }
}
