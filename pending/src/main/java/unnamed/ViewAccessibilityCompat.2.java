/*
 * Sends accessibility events and keeps accessibility state for views. Adding or removing an action
 * edits a list held in a view tag and installs a compat delegate. Both then report a change
 * through sendAccessibilityChange, which picks an event from the view's live region and pane
 * title. Setting a pane title registers the view with one shared tracker, which records whether
 * each titled view is visible. getViewInfo keeps one ViewAnimator per view in a map with weak
 * keys.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

// The rest of ViewAccessibilityCompat: its own copy of the support library's accessibility calls
// (live-region and pane events, the tagged action list, the compat delegate, the pane title and
// its visibility tracker), which the program's own files never call: they read viewInfos and
// getViewInfo only. Moved here. getViewInfo (the view's animator, which only the
// toolbar copy ToolbarController2 asks for) followed.
public abstract class ViewAccessibilityCompat {
    /**
     * One tracker serves every titled view: its panes map holds each view's last known visibility,
     * and it is added as both attach and global-layout listener.
     */
    public static final PaneVisibilityTracker attachListener;
    /**
     * Created on the first getViewInfo call, not at class load.
     */
    public static WeakHashMap viewInfos;

    static {
        PaneVisibilityTracker tracker = new PaneVisibilityTracker();
        tracker.panes = new WeakHashMap<>();
        // The fence makes the panes map visible to other threads before the tracker is published
        // through the static field.
        VarHandle.storeStoreFence();
        attachListener = tracker;
    }

    /**
     * Does nothing when the system accessibility service is off. Otherwise it takes the first of
     * three routes: a live region or a visible pane title sends an event from the view itself;
     * change type 32 sends an event through the manager; anything else asks the parent to report a
     * subtree change.
     */
    public static void sendAccessibilityChange(final View view, final int changeType) {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) view.getContext().getSystemService("accessibility");
        if (accessibilityManager.isEnabled()) {
            int paneVisible;
            // A pane counts as visible only if it has a title, is shown, and its window visibility
            // is VISIBLE (0).
            if (PaneTitleAccessor.getPaneTitle(view) != null && view.isShown() && view.getWindowVisibility() == 0) {
                paneVisible = 1;
            }
            else {
                paneVisible = 0;
            }
            final int accessibilityLiveRegion = view.getAccessibilityLiveRegion();
            int eventType;
            // A visible pane sends TYPE_WINDOW_STATE_CHANGED (32) carrying the title as event
            // text. A live region without a visible pane sends TYPE_WINDOW_CONTENT_CHANGED (2048).
            if (accessibilityLiveRegion != 0 || paneVisible != 0) {
                final AccessibilityEvent obtain = AccessibilityEvent.obtain();
                if (paneVisible == 0) {
                    eventType = 2048;
                }
                else {
                    eventType = 32;
                }
                obtain.setEventType(eventType);
                obtain.setContentChangeTypes(changeType);
                if (paneVisible != 0) {
                    obtain.getText().add(PaneTitleAccessor.getPaneTitle(view));
                    // An importance of auto (0) is raised to yes (1) when a pane title is
                    // announced. An importance set explicitly is left as it is.
                    if (view.getImportantForAccessibility() == 0) {
                        view.setImportantForAccessibility(1);
                    }
                }
                view.sendAccessibilityEventUnchecked(obtain);
            }
            else if (changeType == 32) {
                // Reached for change type 32 when the view has no live region and no visible pane.
                // The event is filled by the view's own initialize and populate calls, gets the
                // pane title as text, and goes straight to the manager.
                final AccessibilityEvent obtain2 = AccessibilityEvent.obtain();
                view.onInitializeAccessibilityEvent(obtain2);
                obtain2.setEventType(32);
                obtain2.setContentChangeTypes(changeType);
                obtain2.setSource(view);
                view.onPopulateAccessibilityEvent(obtain2);
                obtain2.getText().add(PaneTitleAccessor.getPaneTitle(view));
                accessibilityManager.sendAccessibilityEvent(obtain2);
            }
            else if (view.getParent() != null) {
                final ViewParent parent = view.getParent();
                try {
                    // A parent class that leaves this method abstract throws AbstractMethodError;
                    // it is caught and logged, so the change is dropped rather than crashing.
                    parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
                }
                catch (AbstractMethodError abstractMethodError) {
                    Log.e("ViewCompat", view.getParent().getClass().getSimpleName() + " does not fully implement ViewParent", (Throwable) abstractMethodError);
                }
            }
        }
    }

    /**
     * Creates and stores an empty list when the tag is absent, so every later lookup finds a list.
     * Only the first entry whose action id matches is removed, and a missing id changes nothing.
     */
    public static void removeAction(final View view, final int actionId) {
        ArrayList list;
        if ((list = (ArrayList) view.getTag(2131298243)) == null) {
            list = new ArrayList();
            view.setTag(2131298243, (Object) list);
        }
        for (int i = 0; i < list.size(); ++i) {
            if (((AccessibilityNodeInfo.AccessibilityAction) ((AccessibilityActionEntry) list.get(i)).action).getId() == actionId) {
                list.remove(i);
                break;
            }
        }
    }

    /**
     * A null viewAction means removal: the action is dropped and a change of type 0 is reported.
     * Otherwise a new entry keeps the given id and argument type but uses the new viewAction. Any
     * entry with the same id is removed first, so the list holds at most one entry per id that
     * passes through here.
     */
    public static void addAction(final View view, final AccessibilityActionEntry action, final ViewAction viewAction) {
        if (viewAction == null) {
            removeAction(view, ((AccessibilityNodeInfo.AccessibilityAction) action.action).getId());
            sendAccessibilityChange(view, 0);
            return;
        }
        final AccessibilityActionEntry replacement = new AccessibilityActionEntry((Object) null, action.actionId, viewAction, action.argumentType);
        // The compat delegate is found in one of three ways: reused from an installed adapter,
        // wrapped around a plain platform delegate, or newly created when the view has none.
        final View.AccessibilityDelegate delegate = AccessibilityDelegateAccessor.getDelegate(view);
        BaseAccessibilityDelegate baseAccessibilityDelegate = null;
        if (delegate != null) {
            if (delegate instanceof AccessibilityDelegateAdapter) {
                baseAccessibilityDelegate = ((AccessibilityDelegateAdapter) delegate).compat;
            }
            else {
                baseAccessibilityDelegate = new BaseAccessibilityDelegate(delegate);
            }
        }
        BaseAccessibilityDelegate compat;
        if ((compat = baseAccessibilityDelegate) == null) {
            compat = new BaseAccessibilityDelegate();
        }
        setDelegate(view, compat);
        removeAction(view, ((AccessibilityNodeInfo.AccessibilityAction) replacement.action).getId());
        List<AccessibilityActionEntry> list;
        if ((list = (List<AccessibilityActionEntry>) view.getTag(2131298243)) == null) {
            list = new ArrayList<AccessibilityActionEntry>();
            view.setTag(2131298243, (Object) list);
        }
        list.add(replacement);
        sendAccessibilityChange(view, 0);
    }

    /**
     * A null delegate clears the view's delegate. The one exception is when an adapter is
     * installed; then a fresh BaseAccessibilityDelegate replaces it instead. Importance auto (0)
     * is raised to yes (1) in every case.
     */
    public static void setDelegate(final View view, BaseAccessibilityDelegate baseAccessibilityDelegate) {
        if (baseAccessibilityDelegate == null && AccessibilityDelegateAccessor.getDelegate(view) instanceof AccessibilityDelegateAdapter) {
            baseAccessibilityDelegate = new BaseAccessibilityDelegate();
        }
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }
        view.setAccessibilityDelegate(baseAccessibilityDelegate == null ? null : baseAccessibilityDelegate.platformDelegate);
    }

    /**
     * A non-null title records the view's current visibility and registers the shared tracker for
     * attach changes. It adds the layout listener only when the view is already attached. A null
     * title removes the view and both listeners.
     */
    public static void setPaneTitle(final View view, final CharSequence charSequence) {
        new TagProperty(2131298246, CharSequence.class, 8, 28, 0).set(view, (Object) charSequence);
        final PaneVisibilityTracker attachListener = ViewAccessibilityCompat.attachListener;
        if (charSequence != null) {
            attachListener.panes.put((Object) view, (Object) (view.isShown() && view.getWindowVisibility() == 0));
            view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) attachListener);
            if (view.isAttachedToWindow()) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(attachListener);
            }
        }
        else {
            attachListener.panes.remove((Object) view);
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) attachListener);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(attachListener);
        }
    }

    /**
     * Returns the same ViewAnimator for a view on every call while the view is alive. The animator
     * holds the view only weakly, so the map entry can still be cleared.
     */
    public static ViewAnimator getViewInfo(final View view) {
        if (viewInfos == null) {
            viewInfos = new WeakHashMap<View, ViewAnimator>();
        }
        ViewAnimator viewInfo = (ViewAnimator) ViewAccessibilityCompat.viewInfos.get(view);
        if (viewInfo == null) {
            viewInfo = new ViewAnimator();
            viewInfo.viewRef = new WeakReference<View>(view);
            // The fence publishes the animator's viewRef before the animator becomes reachable
            // through the map.
            VarHandle.storeStoreFence();
            ViewAccessibilityCompat.viewInfos.put(view, viewInfo);
        }
        return viewInfo;
    }
}
