/*
 * Sets a PopupWindow's enter or exit transition by calling the matching platform setter directly.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class TransitionHelper {
    public static void applyEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    public static void applyExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
