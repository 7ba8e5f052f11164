package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface the monitor screen builds afresh for each player start; the live view player draws
 * the camera's stream on it.
 */
public final class PreviewSurfaceView extends SurfaceView {
    public PreviewSurfaceView(Context context) {
        super(context);
    }
}
