/*
 * Adds display cutout support to the insets wrapper, working from the platform WindowInsets held
 * in windowInsets. getSpec returns insets with the cutout consumed, and getAnchor wraps the
 * current cutout. Equality and hash depend only on windowInsets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Window insets that also expose the display cutout.
 */
public abstract class DisplayCutoutWindowInsets extends WindowInsetsBase {

    public DisplayCutoutWindowInsets(final WindowInsetsCompat spec, final WindowInsets platformInsets) {
        super(spec, platformInsets);
    }

    @Override
    public WindowInsetsCompat getSpec() {
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getAnchor() {
        final DisplayCutout cutout = windowInsets.getDisplayCutout();
        
        // A null cutout means the window has none, so callers get null rather than an empty
        // wrapper.
        if (cutout == null) {
            return null;
        }
        
        DisplayCutoutCompat displayCutoutCompat = new DisplayCutoutCompat();
        displayCutoutCompat.displayCutout = cutout;
        // The fence orders the field store before the wrapper is handed out.
        VarHandle.storeStoreFence();
        return displayCutoutCompat;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        
        final WindowInsetsImpl insets = (DisplayCutoutWindowInsets) obj;
        
        return Objects.equals(windowInsets, insets.windowInsets) && Objects.equals(null, null);
    }

    @Override
    public int hashCode() {
        return windowInsets.hashCode();
    }
}
