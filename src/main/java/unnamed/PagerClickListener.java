/*
 * Click handler shared by a pager's controls: action 0 pages forward, 1 pages back, and any other
 * value dismisses the controller; owner must be set before a click.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerClickListener implements View.OnClickListener {
    public final int action;
    public ViewPagerLayoutController owner;

    public PagerClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ViewPagerLayoutController viewController = this.owner;
        switch (i) {
            case 0:
                GroupConfig groupConfig = viewController.binding;
                // Moves only while not on the last page; e.g. with 3 pages, current item 2 leaves
                // the pager where it is.
                if (((ViewPager2) groupConfig.viewPager).getCurrentItem() < viewController.getPageAdapter().getItemCount() - 1) {
                    ViewPager2 viewPager2 = (ViewPager2) groupConfig.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                return;
            case 1:
                GroupConfig groupConfig2 = viewController.binding;
                // At page 0 the click is ignored, so the index never goes negative.
                if (((ViewPager2) groupConfig2.viewPager).getCurrentItem() > 0) {
                    ViewPager2 viewPager22 = (ViewPager2) groupConfig2.viewPager;
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() - 1);
                    return;
                }
                return;
            default:
                viewController.dismiss(false);
                return;
        }
    }
}
