/*
 * Runs one of two callbacks, chosen by the kind fixed at construction. Kinds 0 to 2 mark a
 * StateHolder target ready. Any other kind syncs a BaseLayer's drawable visibility with its
 * animator. The target must be assigned before run, and its type must match the kind, or the cast
 * fails.
 */
package unnamed;

public final class CallbackRunnable implements ChangeListener {
    public Object target;
    public final int kind;

    public CallbackRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StateHolder) target).ready = true;
                return;
            case 1:
                ((StateHolder) target).ready = true;
                return;
            case 2:
                ((StateHolder) target).ready = true;
                return;
            default:
                BaseLayer layer = (BaseLayer) target;
                // Visible only when the animation is exactly at its end, so a fraction of 0.99
                // counts as hidden.
                boolean visible = layer.animator.getFraction() == 1.0f;
                // The drawable is invalidated only when the flag flips, so repeated calls in the
                // same state cause no redraw.
                if (visible != layer.drawableVisible) {
                    layer.drawableVisible = visible;
                    layer.drawable.invalidateSelf();
                }
                return;
        }
    }
}
