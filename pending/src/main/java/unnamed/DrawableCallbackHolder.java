/*
 * Forwards invalidation to the held controller, ignores item changes, and offers a floor-modulo
 * helper.
 */
package unnamed;

import java.util.List;

public final class DrawableCallbackHolder implements ChangeListener, InvalidateListener {
    public Controller drawable;
    public ShapeData state;
    public KeyframeAnimation animator;

    /**
     * Division truncates toward zero, so when the signs differ and there is a remainder, r is
     * lowered by one. For floorMod(-7, 3), r goes from -2 to -3 and the result is -7+9=2. A zero y
     * throws ArithmeticException.
     */
    public static int floorMod(int x, int y) {
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return x - (r * y);
    }

    @Override
    public final void onItemsChanged(List list, List list2) {
    }

    @Override
    public final void invalidate() {
        Controller drawable_ = this.drawable;
        drawable_.invalidateSelf();
    }
}
