package unnamed;

import android.graphics.Insets;

public abstract class InsetsFactory {
    /**
     * Arguments are left, top, right, bottom, the order Insets.of takes.
     */
    public static Insets createInsets(int i, int i2, int i3, int i4) {
        return Insets.of(i, i2, i3, i4);
    }
}
