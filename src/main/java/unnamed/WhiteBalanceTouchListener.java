/*
 * Handles touches on the MonitorWhiteBalanceBiaxialLayout held in layout, which must be set before
 * any event arrives, with the behaviour chosen by mode. Mode 0 only raises the layout on press.
 * Mode 1 moves the axis point while a press is tracked through the layout's resetPending flag. Any
 * other mode drags the whole layout by raw-coordinate deltas and saves its layout data on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

/**
 * {@link MonitorWhiteBalanceBiaxialLayout}をタッチしたときに呼び出されるリスナー。
 */
public final class WhiteBalanceTouchListener implements View.OnTouchListener {
    // 現在のモードを保持する変数。
    public final int mode;
    // リスナーの対象となるホワイトバランスレイアウトクラス。
    public MonitorWhiteBalanceBiaxialLayout layout;


    /**
     * 値を設定しリスナーを作成する。
     *
     * @param  mode  現在のモード
     */
    public WhiteBalanceTouchListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (this.mode) {
            case 0:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    layout.bringToFront();
                }
                // Consuming the down event is what keeps the later events of the gesture arriving
                // at this listener.
                return true;

            case 1:
                // Events are handled only for the press itself or while a press is tracked; any
                // other event returns true without changing anything.
                if (layout.resetPending
                        || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            layout.resetPending = true;
                            layout.bringToFront();
                            // The monitor controller is optional; when it is present, its
                            // isPendingUpdate flag mirrors resetPending for the length of the
                            // gesture.
                            if (layout.monitorController != null) {
                                layout.monitorController.isPendingUpdate = true;
                            }
                            layout.moveAxisToPoint(event.getX(), event.getY());
                            break;
                        case MotionEvent.ACTION_MOVE:
                            layout.moveAxisToPoint(event.getX(), event.getY());
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            layout.resetPending = false;
                            if (layout.monitorController != null) {
                                layout.monitorController.isPendingUpdate = false;
                            }
                            break;
                        default:
                            // Other action types during a tracked press, such as extra pointers,
                            // are not consumed.
                            return false;
                    }
                }
                return true;

            default:
                if (layout.dragging
                        || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            layout.bringToFront();
                            view.setPressed(true);
                            layout.dragging = true;
                            // Raw screen coordinates are used because the view moves during the
                            // drag, which would shift any coordinates measured relative to it.
                            layout.dragStartX = event.getRawX();
                            layout.dragStartY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The delta since the last event is added to the current translation;
                            // e.g. a stored raw x of 100, a move at 112 and translationX 40 give
                            // 52 before the limits apply.
                            float diffX = event.getRawX() - layout.dragStartX;
                            float diffY = event.getRawY() - layout.dragStartY;
                            BiaxialBounds bounds = layout.getTranslationBounds();
                            if (bounds != null) {
                                // Passes 0 and maxX as the X limits and minY and maxY as the Y
                                // limits, so X has a fixed lower limit while Y takes both limits
                                // from the bounds.
                                float x = ClampUtil.clampFloat(
                                        layout.getTranslationX() + diffX, 0, bounds.maxX
                                );
                                float y = ClampUtil.clampFloat(
                                        layout.getTranslationY() + diffY, bounds.minY, bounds.maxY
                                );
                                layout.setTranslationX(x);
                                layout.setTranslationY(y);
                            } else {
                                layout.setTranslationX(layout.getTranslationX() + diffX);
                                layout.setTranslationY(layout.getTranslationY() + diffY);
                            }
                            // Resets the reference point after each move so the next delta is
                            // incremental rather than measured from the press.
                            layout.dragStartX = event.getRawX();
                            layout.dragStartY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Saves the layout data before dragging is cleared, on both release
                            // and cancel.
                            layout.saveLayoutData();
                            layout.dragging = false;
                            view.setPressed(false);
                            break;
                        default:
                            return false;
                    }
                }
                return true;
        }
    }

}
