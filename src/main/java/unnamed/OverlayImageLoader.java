/*
 * Decodes overlay images, where overlayImageFile names overlay_image.tmp in the app's files
 * directory. decodeScreenSizedBitmap returns null for a missing file. Otherwise it decodes the
 * file through TypeUtil, using the shorter side of the maximum window bounds as both target sizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.WindowManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class OverlayImageLoader extends BaseViewModel
{
    public Context context2;
    public ExecutorService executor;
    public Future future;
    public MonitorFragment monitorFragment;
    
    public OverlayImageLoader(final ConnectorDependencies connectorDependencies, final Context context) {
        super(connectorDependencies, context);
        this.context2 = context;
    }
    
    public final Bitmap decodeScreenSizedBitmap(final File file) {
        if (!file.exists()) {
            return null;
        }
        Object bounds = this.context2.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        bounds.getClass();
        // A 1080 by 2400 window gives 1080 for both sizes; getMaximumWindowMetrics requires API
        // level 30.
        final int n = Math.min(((Rect)bounds).width(), ((Rect)bounds).height());
        bounds = file.getAbsolutePath();
        bounds.getClass();
        return TypeUtil.decodeSampledBitmap((String)bounds, n, n, true);
    }
    
    public final File overlayImageFile() {
        return new File(this.context2.getFilesDir(), "overlay_image.tmp");
    }
}
