/*
 * Content frame that lets its owner see every key event before the default dispatch, and turns a
 * touch-down landing outside the frame into a request to close the owner's panel 0. The owner is
 * fixed at construction and is used by both paths.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DecorContentFrame extends ContentFrameLayout {
    public final BackCallback2 owner;

    public DecorContentFrame(BackCallback2 owner, ThemedContext context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.owner.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. The 5-pixel slack means that on a frame 100 wide, x = 105 still
        // counts as inside, while x = 106 closes the panel and consumes the gesture.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                BackCallback2 delegate = this.owner;
                SwipeListener2 panel = delegate.getPanelState(0);
                delegate.closePanel(panel, true);
                return true;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        this.setBackgroundDrawable(ResourceHelper.getDrawable(this.getContext(), resId));
    }
}
