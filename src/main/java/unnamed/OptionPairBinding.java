package unnamed;

import android.widget.LinearLayout;

/**
 * Binding of the player controls' two-option view (ActivityLayoutBinder.bindPlayerControls): the
 * option view itself and the containers of its first and second option.
 */
public final class OptionPairBinding {
    public LinearLayout root;
    public LinearLayout firstContainer;
    public LinearLayout secondContainer;
}
