/*
 * Turns a drag that starts on a host view into touches forwarded to a popup. On down it records
 * the pointer and posts two delayed runnables. If a move leaves the view bounds widened by the
 * touch slop, it cancels them, stops the parent from intercepting and asks the subclass through
 * onForwardTouch to begin. While forwarding, each event is shifted from host to popup-content
 * coordinates and handed to the content view. An up, a cancel or an event the content refuses
 * makes it dismiss the popup, which in this form also ends forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.invoke.VarHandle;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scaled slop for the host's context; it widens the bounds on all four sides before a move
     * counts as leaving the view.
     */
    public final float touchSlop;
    public final View hostView;
    public final int longPressTimeout;
    public final int tapTimeout;
    /**
     * Reused buffer for getLocationOnScreen, holding first the host's screen location and then the
     * content view's.
     */
    public final int[] tmpLocation = new int[2];
    public ForwardingRunnable tapRunnable;
    public ForwardingRunnable longPressRunnable;
    /**
     * Set from the result of each onTouch call and cleared on detach.
     */
    public boolean forwarding;
    /**
     * Recorded on down so that moves can find the pointer index; detach sets it to -1.
     */
    public int activePointerId;

    public ForwardingListener(View hostView) {
        this.hostView = hostView;
        hostView.setLongClickable(true);
        hostView.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(hostView.getContext()).getScaledTouchSlop();
        final int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Midpoint of the long-press and tap timeouts; for example, timeouts of 500 and 100 give
        // 300.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * A runnable that has not been created yet is skipped.
     */
    public final void cancelPendingPress() {
        if (tapRunnable != null) {
            hostView.removeCallbacks(tapRunnable);
        }
        if (longPressRunnable != null) {
            hostView.removeCallbacks(longPressRunnable);
        }
    }

    public abstract Dismissable getPopup();

    public abstract boolean onForwardTouch();

    /**
     * Dismisses a visible popup and returns true in this form; onTouch treats true as the end of
     * forwarding.
     */
    public boolean dismissPopup() {
        Dismissable popup = getPopup();
        if (popup != null && popup.isVisible()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Holds the state from before this event. It is returned together with the new state, so
        // the event that ends forwarding is still consumed.
        boolean handled = forwarding;
        View hostView = this.hostView;
        boolean z;
        done:
        {
            if (handled) {
                Dismissable popup = getPopup();
                if (popup != null && popup.isVisible()) {
                    ContentView contentView = popup.getContentView();
                    if (contentView != null && contentView.isShown()) {
                        // Translate the event into the popup content's coordinates
                        MotionEvent translated = MotionEvent.obtainNoHistory(event);
                        int[] viewLocation = tmpLocation;
                        // Adding the host's screen origin and subtracting the content's turns
                        // host-local coordinates into content-local ones. For example, with the
                        // host at (100,200) and the content at (40,500), a point at (10,10)
                        // becomes (70,-290).
                        hostView.getLocationOnScreen(viewLocation);
                        translated.offsetLocation(viewLocation[0], viewLocation[1]);
                        contentView.getLocationOnScreen(viewLocation);
                        translated.offsetLocation(-viewLocation[0], -viewLocation[1]);
                        boolean handled2 = contentView.onForwardedEvent(translated, activePointerId);
                        // The copy is recycled right after the call, so the content view must not
                        // keep a reference to it.
                        translated.recycle();
                        int action = event.getActionMasked();
                        // Forwarding continues only while the content consumes the event and the
                        // action is neither ACTION_UP (1) nor ACTION_CANCEL (3).
                        if (handled2 && action != 1 && action != 3) {
                            z = true;
                            break done;
                        }
                    }
                }
                // Reached when the popup or its content is gone, or when the gesture ended. A true
                // result stops forwarding; false keeps it going.
                z = dismissPopup();
                if (z) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                intercept:
                {
                    // A disabled host never starts forwarding, because z stays false.
                    if (hostView.isEnabled()) {
                        int action = event.getActionMasked();
                        // Masked actions 0, 1, 2 and 3 are down, up, move and cancel.
                        if (action != 0) {
                            if (action != 1) {
                                if (action == 2) {
                                    int pointerIndex = event.findPointerIndex(activePointerId);
                                    // A negative index means the recorded pointer is absent from
                                    // this event, so the move is ignored.
                                    if (pointerIndex >= 0) {
                                        float ptrX = event.getX(pointerIndex);
                                        float ptrY = event.getY(pointerIndex);
                                        float slop = touchSlop;
                                        float min = -slop;
                                        // Start forwarding once the pointer leaves the view bounds plus the slop
                                        if (!(ptrX >= min) || !(ptrY >= min) || !(ptrX < hostView.getRight() - hostView.getLeft() + slop)
                                                || !(ptrY < hostView.getBottom() - hostView.getTop() + slop)) {
                                            cancelPendingPress();
                                            // Keeps the rest of this gesture from being taken over
                                            // by the parent.
                                            hostView.getParent().requestDisallowInterceptTouchEvent(true);
                                            if (onForwardTouch()) {
                                                z = true;
                                                break intercept;
                                            }
                                        }
                                    }
                                } else if (action == 3) {
                                    cancelPendingPress();
                                }
                            } else {
                                cancelPendingPress();
                            }
                        } else {
                            // Each runnable is created once, and a store-store fence writes its
                            // listener before the field publishes it.
                            activePointerId = event.getPointerId(0);
                            if (longPressRunnable == null) {
                                ForwardingRunnable runnable = new ForwardingRunnable(0);
                                runnable.listener = this;
                                VarHandle.storeStoreFence();
                                longPressRunnable = runnable;
                            }
                            // Each down reposts both runnables: the one of kind 0 waits tapTimeout
                            // and the one of kind 1 waits the midpoint timeout.
                            hostView.postDelayed(longPressRunnable, tapTimeout);
                            if (tapRunnable == null) {
                                ForwardingRunnable runnable = new ForwardingRunnable(1);
                                runnable.listener = this;
                                VarHandle.storeStoreFence();
                                tapRunnable = runnable;
                            }
                            hostView.postDelayed(tapRunnable, longPressTimeout);
                        }
                    }
                    z = false;
                }
                // When forwarding begins, a synthetic ACTION_CANCEL at the current uptime is sent
                // to the host so that it ends its own handling of the gesture.
                if (z) {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    hostView.onTouchEvent(cancel);
                    cancel.recycle();
                }
            }
        }
        forwarding = z;
        return z || handled;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detach clears forwarding and the pointer id and removes only the kind 0 runnable.
        forwarding = false;
        activePointerId = -1;
        if (longPressRunnable != null) {
            hostView.removeCallbacks(longPressRunnable);
        }
    }
}
