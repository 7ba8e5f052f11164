/*
 * Forwards a gesture to delegateView when it begins inside bounds, translating each coordinate to
 * be relative to expandedBounds. A point inside clipBounds but outside expandedBounds is moved to
 * the delegate's centre. touchInside records that the gesture began inside, so later moves and ups
 * are forwarded. The constructor only passes bounds and the view to TouchDelegate, so the fields
 * here must be assigned before the first event.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public Rect bounds;
    public Rect clipBounds;
    public View delegateView;
    public Rect expandedBounds;
    public int slop;
    public boolean touchInside;

    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent event) {
        boolean hit;
        boolean sendToDelegate = true;
        Rect expandedBounds = this.expandedBounds;
        View delegateView = this.delegateView;
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        int action = event.getAction();
        // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            if (action == 1 || action == 2) {
                hit = this.touchInside;
                // A move or up is forwarded only if the gesture began inside; outside clipBounds
                // it keeps its translated position instead of being centred.
                if (!hit || this.clipBounds.contains(eventX, eventY)) {
                    sendToDelegate = true;
                } else {
                    sendToDelegate = false;
                }
            } else if (action == 3) {
                hit = this.touchInside;
                // Cancel clears touchInside, yet is still forwarded when the gesture had begun
                // inside.
                this.touchInside = false;
            } else {
                // Any other action is not forwarded, and false is returned.
                sendToDelegate = false;
                hit = false;
            }
        } else if (this.bounds.contains(eventX, eventY)) {
            // A down inside bounds starts a gesture, and later events check touchInside against
            // it.
            this.touchInside = true;
            hit = true;
        } else {
            hit = false;
            sendToDelegate = false;
        }
        if (hit) {
            // With expandedBounds of (100,100)-(200,200), a move at (250,150) inside clipBounds
            // goes to the delegate's centre, and one at (150,120) becomes (50,20).
            if (sendToDelegate && !expandedBounds.contains(eventX, eventY)) {
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                event.setLocation(eventX - expandedBounds.left, eventY - expandedBounds.top);
            }
            // The event's location is changed in place, and the delegate's result is what this
            // returns.
            return delegateView.dispatchTouchEvent(event);
        }
        return false;
    }

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
