/*
 * Touch listener whose type picks the result: types 0, 1 and 2 consume every touch by returning
 * true, and any other type returns false so the event passes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int type;

    public TouchConsumer(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
