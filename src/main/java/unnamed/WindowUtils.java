package unnamed;

import android.view.Window;
import androidx.core.view.WindowCompat;

/**
 * Window setup shared by the screens.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * With false the window draws behind the status and navigation bars, and the screen handles
     * the insets itself.
     */
    public static void setFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
