/*
 * Accessibility delegate for a RecyclerView that passes event setup, node info and actions on to
 * the RecyclerView's layout manager. Each hand-off is skipped when the held recyclerView's M()
 * returns true or it has no layout manager. For node info and actions the layout manager also
 * receives its own attached view's m and r0.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends BaseAccessibilityDelegate {
    public SlidingPaneAccessibilityDelegate itemDelegate;
    public RecyclerView recyclerView;

    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // The type check is on the view passed in, but M() is asked of the held recyclerView
        // field, so both must hold before the layout manager fills the event.
        if (view instanceof RecyclerView && !this.recyclerView.M()) {
            final RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo2 accessibilityNodeInfo2) {
        // Node info first goes through originalDelegate on the wrapped nodeInfo, then the layout
        // manager adds to the same AccessibilityNodeInfo2.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2.nodeInfo);
        final RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.M() && recyclerView.getLayoutManager() != null) {
            final RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            final RecyclerView attachedView = layoutManager.recyclerView;
            layoutManager.onInitializeAccessibilityNodeInfo(attachedView.m, attachedView.r0, accessibilityNodeInfo2);
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        final RecyclerView recyclerView = this.recyclerView;
        // The base delegate gets the first chance; the layout manager is tried only when that
        // returns false, and false comes back when neither handles action n.
        if (super.performAccessibilityAction(view, n, bundle)) {
            return true;
        }
        if (!recyclerView.M() && recyclerView.getLayoutManager() != null) {
            final RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            final RecyclerView attachedView = layoutManager.recyclerView;
            return layoutManager.performAccessibilityAction(attachedView.m, attachedView.r0, n, bundle);
        }
        return false;
    }
}
