/*
 * Relays child add and remove events from a CoordinatorLayout to the layout's own
 * mOnHierarchyChangeListener, when one is set. On removal the layout first recomputes through
 * onChildViewsChanged(2) and the event is then forwarded; on addition the event is only forwarded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Forwards hierarchy changes to the listener set on the layout.
 */
public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public CoordinatorLayout coordinatorLayout;

    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        final CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        final ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(final View parent, final View child) {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        // This runs before the forward, so the outer listener sees the layout after it has already
        // reacted to the removal.
        coordinatorLayout.onChildViewsChanged(2);
        final ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
