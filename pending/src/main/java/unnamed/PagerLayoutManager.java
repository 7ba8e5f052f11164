/*
 * A LinearLayoutManager tied to a ViewPager2. It sizes the extra layout space from the pager's
 * offscreen page limit and reports each item's position to accessibility as a row or a column,
 * depending on the pager's orientation. It never scrolls to show a rectangle that a child
 * requests.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
  public final ViewPager2 pager;

  public PagerLayoutManager(ViewPager2 viewPager2, Context context) {
    super(context);
    this.pager = viewPager2;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(RecyclerViewRecycler recycler, RecyclerViewState state, AccessibilityNodeInfo2 info) {
    super.onInitializeAccessibilityNodeInfo(recycler, state, info);
    // getClass only makes a null pager.D throw; the node info itself is filled in by the
    // superclass.
    this.pager.D.getClass();
  }

  @Override
  public final void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraSpace) {
    ViewPager2 pager2 = this.pager;
    int limit = pager2.getOffscreenPageLimit();
    if (limit == -1) {
      super.calculateExtraLayoutSpace(state, extraSpace);
    } else {
      // Both sides get page size times limit: for example, a 1080-pixel page with limit 2 lays out
      // 2160 extra pixels before and after.
      extraSpace[1] = extraSpace[0] = pager2.getPageSize() * limit;
    }
  }

  @Override
  public final void onInitializeAccessibilityNodeInfoForItem(RecyclerViewRecycler recycler, RecyclerViewState state, View view, AccessibilityNodeInfo2 info) {
    ViewPager2 pager2 = (ViewPager2) this.pager.D.host;
    int collectionX = 0;
    int collectionY = 0;

    // Orientation 1 puts LayoutManager.E(view) in the row index and orientation 0 puts it in the
    // column index; the other index stays 0.
    if (pager2.getOrientation() == 1) {
      pager2.q.getClass();
      collectionY = LayoutManager.E(view);
    }
    if (pager2.getOrientation() == 0) {
      pager2.q.getClass();
      collectionX = LayoutManager.E(view);
    }

    // The arguments are row index, row span 1, column index, column span 1, not a heading and not
    // selected.
    AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
            collectionY, 1, collectionX, 1, false, false
          );

    info.nodeInfo.setCollectionItemInfo(collectionItemInfo);
  }

  @Override
  public final boolean performAccessibilityAction(RecyclerViewRecycler recycler, RecyclerViewState state, int action, Bundle args) {
    this.pager.D.getClass();
    return super.performAccessibilityAction(recycler, state, action, args);
  }

  @Override
  public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean userInput) {
    // Returning false means no scroll is performed for rectangle requests from children.
    return false;
  }
}
