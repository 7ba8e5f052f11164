/*
 * Frame layout that reports every touch and generic motion event as handled. Those events stop
 * here rather than reaching views beneath it or its parent.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ConsumeTouchFrameLayout extends FrameLayout {
    @Override // android.view.View
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public ConsumeTouchFrameLayout(Context context) {
        super(context);
    }
}
