/*
 * Touch listener whose behavior depends on kind, with target set after construction. Kind 1
 * forwards events without consuming them, and kind 7 consumes them all. The default kind drives a
 * picker bar: it tracks a single pointer, repeats an action on a Timer while pressed, and turns
 * vertical movement into value changes. Per-gesture state lives on the layout itself:
 * activePointerId, dragStartOffset, beforeMoveValue and repeatTimer.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

/**
 * kind 1 casts target to the mode change button, kind 7 (the monitor's lock view) needs no
 * target, and any other value casts it to the picker bar (kind 0, the assist graph layout, waits
 * in TouchHandler.2.java).
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    /**
     * Must be set to a view of the type the kind expects before the first touch arrives.
     */
    public ViewGroup target;

    public TouchHandler(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent event) {
        final int kind = this.kind;
        final ViewGroup target = this.target;
        boolean moved = true;
        switch (kind) {
        case 1:
            final MonitorModeChangeButton monitorModeChangeButton = (MonitorModeChangeButton)target;
            final TouchStateListener callback = monitorModeChangeButton.callback;
            // The event is forwarded only when a callback is set, and false is returned either
            // way, so the view's own touch handling still runs.
            if (callback != null) {
                event.getClass();
                callback.onTouchEvent(event);
                return false;
            }
            return false;
        case 7:
            // The monitor's lock view (MonitorFragment's touch area): every touch is consumed, so
            // it does not reach the views beneath.
            return true;
        default:
            final MonitorPickerBarLayout monitorPickerBarLayout = (MonitorPickerBarLayout)target;
            // A picker whose top value is not above its bottom value, or whose current value is
            // the invalid marker, ignores touches and lets them pass through.
            if (monitorPickerBarLayout.topValue <= monitorPickerBarLayout.bottomValue) {
                return false;
            }
            if (monitorPickerBarLayout.currentValue == monitorPickerBarLayout.getInvalidValue()) {
                return false;
            }
            final int actionMasked = event.getActionMasked();
            final int pointerId = event.getPointerId(event.getActionIndex());
            final int activePointerId = monitorPickerBarLayout.activePointerId;
            // activePointerId of -1 means no gesture is active. Only ACTION_DOWN (0) can claim a
            // pointer, and while one is claimed, events from other pointers are ignored.
            if (activePointerId == -1) {
                if (actionMasked != 0) {
                    return false;
                }
                monitorPickerBarLayout.activePointerId = pointerId;
            }
            else if (pointerId != activePointerId) {
                return false;
            }
            // Movement is measured from dragStartOffset, which advances only when a move of at
            // least one pixel is seen, so slow drags add up. From an offset of 100, y = 100.6 is
            // ignored, while y = 101.2 gives a delta of 1.2 and moves the offset to 101.2.
            final float delta = event.getY() - monitorPickerBarLayout.dragStartOffset;
            if (Math.abs(delta) < 1.0f) {
                moved = false;
            }
            handleAction: {
                // On ACTION_DOWN, any old repeat timer is cancelled, and a new one fires an
                // ActionTimerTask after interval milliseconds and then every interval
                // milliseconds. Timer.schedule rejects a negative delay or a period that is not
                // positive.
                if (actionMasked == 0) {
                    monitorPickerBarLayout.onTouchReleased();
                    final Timer repeatTimer = monitorPickerBarLayout.repeatTimer;
                    if (repeatTimer != null) {
                        repeatTimer.cancel();
                        monitorPickerBarLayout.repeatTimer = null;
                    }
                    monitorPickerBarLayout.repeatTimer = new Timer();
                    final Timer repeatTimer2 = monitorPickerBarLayout.repeatTimer;
                    final ActionTimerTask task = new ActionTimerTask(6, monitorPickerBarLayout);
                    final long interval = monitorPickerBarLayout.interval;
                    repeatTimer2.schedule(task, interval, interval);
                    monitorPickerBarLayout.beforeMoveValue = monitorPickerBarLayout.currentValue;
                    break handleAction;
                }
                // ACTION_MOVE (2) updates the value only for a move of one pixel or more.
                // ACTION_CANCEL (3) and ACTION_POINTER_UP (6) end the gesture the same way
                // ACTION_UP (1) does below; other actions change nothing.
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3 || actionMasked == 6) {
                            final Timer repeatTimer3 = monitorPickerBarLayout.repeatTimer;
                            if (repeatTimer3 != null) {
                                repeatTimer3.cancel();
                                monitorPickerBarLayout.repeatTimer = null;
                            }
                            monitorPickerBarLayout.activePointerId = -1;
                            monitorPickerBarLayout.beforeMoveValue = -1;
                            monitorPickerBarLayout.onTouchCancelled();
                        }
                    }
                    else if (moved) {
                        monitorPickerBarLayout.updateFromDrag(delta);
                        monitorPickerBarLayout.beforeMoveValue = monitorPickerBarLayout.currentValue;
                    }
                    break handleAction;
                }
                // ACTION_UP stops the repeat timer, releases the pointer, clears beforeMoveValue
                // to -1 and notifies the layout.
                final Timer repeatTimer4 = monitorPickerBarLayout.repeatTimer;
                if (repeatTimer4 != null) {
                    repeatTimer4.cancel();
                    monitorPickerBarLayout.repeatTimer = null;
                }
                monitorPickerBarLayout.activePointerId = -1;
                monitorPickerBarLayout.beforeMoveValue = -1;
                monitorPickerBarLayout.onTouchCancelled();
            }
            if (moved) {
                monitorPickerBarLayout.dragStartOffset = event.getY();
            }
            // Every event that gets this far is consumed.
            return true;
        }
    }
}
