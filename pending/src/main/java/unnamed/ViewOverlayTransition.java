/*
 * Moves a view in and out of its parent's ViewGroupOverlay as a transition runs. The overlay is
 * reached through DataBindings.overlayOf(parent) each time. At start the view is taken out of the
 * overlay. At end it goes back only if it has no parent; otherwise the listener is cancelled. On
 * cancel the tag on the ghost view is cleared, the view leaves the overlay and this object
 * unregisters itself from the transition values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class ViewOverlayTransition extends OverlayTransitionBase {
    public OverlayListener listener;
    public View view;
    public View ghost;
    public ViewGroup parent;

    @Override
    public final void onTransitionStart() {
        ViewGroup parent = this.parent;
        MonitorHostAdapter host = DataBindings.overlayOf(parent);
        View view = this.view;
        ViewGroupOverlay overlay = ((ViewGroupOverlay) host.host);
        overlay.remove(view);
    }

    @Override
    public final void onTransitionEnd() {
        View view = this.view;
        // A view that already has a parent is not added to the overlay again; the listener is
        // cancelled instead.
        if (view.getParent() == null) {
            ViewGroup parent = this.parent;
            MonitorHostAdapter host = DataBindings.overlayOf(parent);
            ViewGroupOverlay overlay = ((ViewGroupOverlay) host.host);
            overlay.add(view);
        } else {
            listener.cancel();
        }
    }

    @Override
    public final void onTransitionCancel(TransitionInfo transitionValues) {
        View view = this.ghost;
        // Clears the ghost's tag under this resource id before the view is removed from the
        // overlay.
        view.setTag(2131298122, null);
        ViewGroup transition = parent;
        MonitorHostAdapter host = DataBindings.overlayOf(transition);
        view = this.view;
        ViewGroupOverlay overlay = ((ViewGroupOverlay) host.host);
        overlay.remove(view);
        transitionValues.removeOverlay(this);
    }
}
