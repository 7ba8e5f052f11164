/*
 * Accessibility delegate for a DrawerLayout. It reports the DrawerLayout class name on both node
 * info and events, and it keeps the layout's own node from being focusable. It swallows events of
 * type 32 by returning true without handing them to the default delegate. Every other event and
 * every send request goes to the default delegate unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class DrawerLayoutAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * The layout whose visible drawer is looked up when a type 32 event is dispatched.
     */
    public final DrawerLayout drawerLayout;

    public DrawerLayoutAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        new Rect();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo2 accessibilityNodeInfo2) {
        int[] attrs = DrawerLayout.K;
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfo2.info;
        // The default delegate fills the node first, so the class name, focus flags and removed
        // actions set below override its values.
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(DrawerLayout.class.getName());
        // Clearing focusable and focused and removing the FOCUS and CLEAR_FOCUS actions keeps
        // accessibility services from offering the container itself as a focus target.
        accessibilityNodeInfo.setFocusable(false);
        accessibilityNodeInfo.setFocused(false);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionWrapper.FOCUS.action);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionWrapper.CLEAR_FOCUS.action);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        int[] attrs = DrawerLayout.K;
        return this.defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only type 32 events take the custom path; all others are populated by the default
        // delegate.
        if (accessibilityEvent.getEventType() != 32) {
            return this.defaultDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        accessibilityEvent.getText();
        DrawerLayout drawerLayout = this.drawerLayout;
        View visibleDrawer = drawerLayout.e();
        if (visibleDrawer != null) {
            int g = drawerLayout.g(visibleDrawer);
            WeakHashMap weakHashMap = ViewCompatCache.viewInfos;
            Gravity.getAbsoluteGravity(g, drawerLayout.getLayoutDirection());
        }
        // Returning true marks the event as handled without the default population, so no text is
        // added to it here.
        return true;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Super runs first so the class name set next replaces whatever it stored.
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(DrawerLayout.class.getName());
    }
}
