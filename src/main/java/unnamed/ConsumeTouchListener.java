package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the view it is set on, so that touches on a panel do not fall through to
 * the live view or the controls under it. The int names the panel that set it.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

    public final int source;

    public ConsumeTouchListener(int source) {
        this.source = source;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
