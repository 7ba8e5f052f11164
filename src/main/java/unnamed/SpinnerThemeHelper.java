/*
 * Sets an adapter's drop-down theme only when it differs from the current one by Objects.equals,
 * so an equal theme, null included, causes no set call.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
    public static void setDropDownTheme(final ThemedSpinnerAdapter adapter, final Resources.Theme theme) {
        if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }
}
