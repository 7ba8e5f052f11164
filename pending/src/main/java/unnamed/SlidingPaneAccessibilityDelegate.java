/*
 * Accessibility delegate with two behaviours, fixed by the constructor through mode. In mode 0,
 * owner is read as a WeakHashMap from host views to their own BaseAccessibilityDelegate, and
 * scratch as a RecyclerAccessibilityDelegate. Each callback forwards to the host's mapped delegate
 * if one exists and otherwise to the default behaviour; node-info setup and actions first check
 * the RecyclerView's state. In mode 1, owner is the SlidingPaneLayout and scratch a reusable Rect:
 * events report the layout's class name, node info is rebuilt from a copy, and events from some
 * children are refused. Every branch casts without checking, so owner and scratch must match the
 * mode.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.WeakHashMap;

public final class SlidingPaneAccessibilityDelegate extends BaseAccessibilityDelegate {
    /**
     * Every switch treats only 0 specially, so any value other than 0 gets the sliding-pane
     * behaviour.
     */
    public final int mode;
    public Object owner;
    public Object scratch;

    /**
     * This constructor leaves owner and scratch null, yet mode-0 callbacks cast and dereference
     * them, so both must be assigned before the first callback.
     */
    public SlidingPaneAccessibilityDelegate() {
        super();
        this.mode = 0;
    }

    /**
     * The Rect is allocated once and reused by every node-info call.
     */
    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout pane) {
        super();
        this.mode = 1;
        this.owner = pane;
        this.scratch = new Rect();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 0:
                // WeakHashMap keys hold the host view weakly, so a host's entry can vanish once
                // nothing else references that view.
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                // With no registered delegate, this fallback goes straight to the wrapped platform
                // delegate rather than through super.
                return delegate != null ? delegate.dispatchPopulateAccessibilityEvent(host, event) : this.delegate.dispatchPopulateAccessibilityEvent(host, event);
            default:
                return super.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public NodeProviderWrapper getAccessibilityNodeProvider(View host) {
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                return delegate != null ? delegate.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
            default:
                return super.getAccessibilityNodeProvider(host);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                if (delegate != null) {
                    delegate.onInitializeAccessibilityEvent(host, event);
                } else {
                    super.onInitializeAccessibilityEvent(host, event);
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                // This runs after super, so the reported class name is the layout's, whatever the
                // base call set.
                event.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (this.mode) {
            case 0:
                // The platform delegate takes the raw node, while the layout manager and the
                // registered delegate take the wrapper.
                AccessibilityNodeInfo info2 = info.nodeInfo;
                RecyclerAccessibilityDelegate delegate = (RecyclerAccessibilityDelegate) this.scratch;
                RecyclerView recyclerView = delegate.recyclerView;
                RecyclerView recyclerView2 = delegate.recyclerView;
                // The layout manager fills the node first only when recyclerView.M() is false and
                // a layout manager is attached; otherwise only the platform delegate runs.
                if (!recyclerView.M() && recyclerView2.getLayoutManager() != null) {
                    recyclerView2.getLayoutManager().T(host, info);
                    // After the layout manager's pass, a delegate registered for this host
                    // replaces the platform default.
                    BaseAccessibilityDelegate delegate2 = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                    if (delegate2 != null) {
                        delegate2.onInitializeAccessibilityNodeInfo(host, info);
                        return;
                    } else {
                        accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info2);
                        return;
                    }
                }
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info2);
                return;
            default:
                SlidingPaneLayout pane = (SlidingPaneLayout) this.owner;
                AccessibilityNodeInfo superNode = info.nodeInfo;
                // The platform delegate fills a copy rather than superNode, so only the attributes
                // copied below reach the real node; its children in particular come only from the
                // loop over the pane.
                NodeInfoWrapper superInfo = NodeInfoWrapper.wrap(AccessibilityNodeInfo.obtain(superNode));
                AccessibilityNodeInfo superNodeClone = superInfo.nodeInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, superNodeClone);
                Rect tmpRect = (Rect) this.scratch;
                // The shared Rect is filled from the copy's bounds and applied at once, so it
                // carries nothing between calls.
                superNodeClone.getBoundsInScreen(tmpRect);
                superNode.setBoundsInScreen(tmpRect);
                superNode.setVisibleToUser(superNodeClone.isVisibleToUser());
                superNode.setPackageName(superNodeClone.getPackageName());
                superNode.setClassName(superNodeClone.getClassName());
                superNode.setContentDescription(superNodeClone.getContentDescription());
                superNode.setEnabled(superNodeClone.isEnabled());
                superNode.setClickable(superNodeClone.isClickable());
                superNode.setFocusable(superNodeClone.isFocusable());
                superNode.setFocused(superNodeClone.isFocused());
                superNode.setAccessibilityFocused(superNodeClone.isAccessibilityFocused());
                superNode.setSelected(superNodeClone.isSelected());
                superNode.setLongClickable(superNodeClone.isLongClickable());
                // getActions returns a bitmask, so this one call adds every action the copy had.
                superNode.addAction(superNodeClone.getActions());
                superNode.setMovementGranularities(superNodeClone.getMovementGranularities());
                // This overrides the class name copied just above.
                superNode.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
                superNode.setSource(host);
                WeakHashMap viewMap = ViewSupport.weakViewMap;
                ViewParent parent = host.getParentForAccessibility();
                // Other ViewParent types leave the node's parent unset.
                if (parent instanceof View) {
                    superNode.setParent((View) parent);
                }
                int childCount = pane.getChildCount();
                // A child is added only if its visibility is 0 (View.VISIBLE) and pane.a returns
                // false for it, and each added child is forced to importance 1
                // (IMPORTANT_FOR_ACCESSIBILITY_YES). For example, with three children where the
                // second is GONE, at most two are added.
                for (int i = 0; i < childCount; i++) {
                    View child = pane.getChildAt(i);
                    if (!pane.a(child) && child.getVisibility() == 0) {
                        child.setImportantForAccessibility(1);
                        superNode.addChild(child);
                    }
                }
                return;
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                if (delegate != null) {
                    delegate.onPopulateAccessibilityEvent(host, event);
                } else {
                    super.onPopulateAccessibilityEvent(host, event);
                }
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                return delegate != null ? delegate.onRequestSendAccessibilityEvent(host, child, event) : accessibilityDelegate.onRequestSendAccessibilityEvent(host, child, event);
            default:
                SlidingPaneLayout pane = (SlidingPaneLayout) this.owner;
                // If pane.a is true for the child, the request is refused with false and the
                // platform delegate is not asked; otherwise the platform delegate's answer is
                // returned.
                return pane.a(child) ? false : accessibilityDelegate.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean hasMethod;
        boolean z;
        switch (this.mode) {
            case 0:
                RecyclerAccessibilityDelegate delegate = (RecyclerAccessibilityDelegate) this.scratch;
                RecyclerView recyclerView = delegate.recyclerView;
                RecyclerView recyclerView2 = delegate.recyclerView;
                // In the accepted RecyclerView state, the registered delegate handles the action
                // (or super if none is registered), and its boolean is returned as is; in any
                // other state super handles it.
                if (!recyclerView.M() && recyclerView2.getLayoutManager() != null) {
                    BaseAccessibilityDelegate delegate2 = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                    if (delegate2 != null) {
                        hasMethod = delegate2.performAccessibilityAction(host, action, args);
                    } else {
                        hasMethod = super.performAccessibilityAction(host, action, args);
                    }
                    if (hasMethod) {
                        z = true;
                    } else {
                        ItemRecycler recyclerViewHelpers = recyclerView2.getLayoutManager().b.m;
                        z = false;
                    }
                    return z;
                }
                return super.performAccessibilityAction(host, action, args);
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                if (delegate != null) {
                    delegate.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
                return;
            default:
                super.sendAccessibilityEvent(host, eventType);
                return;
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 0:
                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) ((WeakHashMap) this.owner).get(host);
                if (delegate != null) {
                    delegate.sendAccessibilityEventUnchecked(host, event);
                } else {
                    super.sendAccessibilityEventUnchecked(host, event);
                }
                return;
            default:
                super.sendAccessibilityEventUnchecked(host, event);
                return;
        }
    }
}
