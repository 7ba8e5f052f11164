/*
 * Static helpers that pass two ViewConfiguration queries straight through: whether menu shortcuts
 * show when a keyboard is present, and the scaled hover slop.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigHelper {
	public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
		return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
	}

	public static int getHoverSlop(ViewConfiguration configuration) {
		return configuration.getScaledHoverSlop();
	}
}
