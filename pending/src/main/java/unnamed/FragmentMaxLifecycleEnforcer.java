/*
 * Keeps the fragments of a ViewPager2-backed FragmentStateAdapter in step with the visible page.
 * updateFragmentMaxLifecycle caps every added fragment other than the current page's at STARTED
 * and sets that one to RESUMED, and only that one ends with menuVisible true. It reads the
 * adapter's fragment map, manager and event dispatcher through stateChangeStateManager and the
 * page through viewPager2, so both fields must be set before it is called. count remembers the
 * last primary key, so calls for an unchanged page do nothing unless z forces them. inferViewPager
 * finds the pager as the RecyclerView's direct parent.
 */
package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentMaxLifecycleEnforcer {
    public CallbackDispatcher observer;
    public DataChangeObserver holder;
    public StateChangeObserver stateChangeMasterObserver;
    public ViewPager2 viewPager2;
    /**
     * Key of the fragment last made primary, compared with the current item to skip repeated work.
     */
    public long count;
    public FragmentStateAdapter stateChangeStateManager;

    public static ViewPager2 inferViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        // ErrorUtils.fail gets the parent that is not a pager; the null return is reached only if
        // that call returns normally.
        ErrorUtils.fail("Expected ViewPager2 instance. Got: ", parent);
        return null;
    }

    /**
     * z forces the update even when the current item equals count.
     */
    public final void updateFragmentMaxLifecycle(boolean z) {
        FragmentStateAdapter adapter = this.stateChangeStateManager;
        ActionDispatcher2 actionDispatcher2 = adapter.mFragmentEventDispatcher;
        LongKeyedArray fragments = adapter.mFragments;
        FragmentRegistry fragmentManager = adapter.mFragmentManager;
        // Nothing happens while the manager reports saved state or the pager's scroll state is not
        // 0, so updates wait for an idle pager.
        if (fragmentManager.isStateSaved() || this.viewPager2.getScrollState() != 0) {
            return;
        }
        if (fragments.size() == 0) {
            return;
        }
        // The cast requires the adapter to be a ContentPagerAdapter; its itemCount bounds the
        // current item below.
        int itemCount = ((ContentPagerAdapter) adapter).itemCount;
        if (itemCount == 0) {
            return;
        }
        int currentItem = this.viewPager2.getCurrentItem();
        if (currentItem >= itemCount) {
            return;
        }
        // The page index is used directly as the fragment key: page 2 looks up key 2.
        long j = currentItem;
        if (j != this.count || z) {
            BaseFragment baseFragment = (BaseFragment) fragments.get(j);
            // If the current page's fragment is absent or not added, count is left unchanged, so a
            // later call tries again.
            if (baseFragment == null || !baseFragment.isAdded()) {
                return;
            }
            // count is updated before the loop, so each key is compared with the new primary.
            this.count = j;
            TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
            ArrayList arrayList = new ArrayList();
            BaseFragment baseFragment2 = null;
            for (int i = 0; i < fragments.size(); i++) {
                long d = fragments.keyAt(i);
                BaseFragment baseFragment3 = (BaseFragment) fragments.valueAt(i);
                if (baseFragment3.isAdded()) {
                    if (d != this.count) {
                        fragmentTransaction.setMaxLifecycle(baseFragment3, LifecycleState.STARTED);
                        ArrayList events = new ArrayList();
                        Iterator iterator = ((CopyOnWriteArrayList) actionDispatcher2.callbacks).iterator();
                        // A registered callback is not accepted here
                        if (iterator.hasNext()) {
                            throw ConstantNames.unexpectedElement(iterator);
                        }
                        // One event list is collected per lifecycle change; the lists are
                        // dispatched in reverse order after the commit.
                        arrayList.add(events);
                    } else {
                        baseFragment2 = baseFragment3;
                    }
                    boolean z2 = d == this.count;
                    if (baseFragment3.menuVisible != z2) {
                        baseFragment3.menuVisible = z2;
                    }
                }
            }
            // The primary fragment is set to RESUMED after the loop, so its operation follows all
            // the STARTED ones in the transaction.
            if (baseFragment2 != null) {
                fragmentTransaction.setMaxLifecycle(baseFragment2, LifecycleState.RESUMED);
                ArrayList events = new ArrayList();
                Iterator iterator = ((CopyOnWriteArrayList) actionDispatcher2.callbacks).iterator();
                if (iterator.hasNext()) {
                    throw ConstantNames.unexpectedElement(iterator);
                }
                arrayList.add(events);
            }
            // With no operations collected, nothing is committed and no events are dispatched.
            if (fragmentTransaction.ops.isEmpty()) {
                return;
            }
            fragmentTransaction.commitNow();
            // Reversal dispatches the primary fragment's list first, then the others from last key
            // to first.
            Collections.reverse(arrayList);
            for (List events : (ArrayList<List>) arrayList) {
                ActionDispatcher2.dispatchPostEvents(events);
            }
        }
    }
}
