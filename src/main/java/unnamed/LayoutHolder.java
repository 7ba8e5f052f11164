/*
 * Holds a single ConstraintLayout reference that callers set and read directly through the public
 * field.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public ConstraintLayout layout;

}
