package unnamed;

import android.view.View;

/**
 * Registered by DebugCallbackAdapter.animateAlpha on a blinking view. When the view leaves its
 * window, the blinking is cancelled, which restores the view's alpha and drops the view from
 * SharedCaches (AlphaResetListener). The library roles of this name wait in
 * AttachStateListener.2.java (pending).
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public Object owner;
    public Object target;
    public final int mode;

    public AttachStateListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        DebugCallbackAdapter.animateAlpha(false, view, 0, 0);
    }
}
