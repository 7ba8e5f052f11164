/*
 * Relays ViewPager2 page callbacks to the pager stored in viewPager, which must be assigned before
 * any callback arrives. Behaviour splits on mode: mode 0 reacts to scroll state 0 and to page
 * selection, while any other mode only moves focus when a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends PageChangeListener {
    final int mode;
    public ViewPager2 viewPager;

    public PageChangeCallback(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every mode other than 0 ignores scroll state changes.
        if (this.mode == 0) {
            if (state == 0) {
                this.viewPager.d();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.mode == 0) {
            ViewPager2 viewPager2 = this.viewPager;
            // A position is stored only when it differs from n, and only then is D.c() called, so
            // reselecting the current page does nothing.
            if (viewPager2.n != position) {
                viewPager2.n = position;
                viewPager2.D.c();
            }
            return;
        }
        // moves focus away from the pager after a page change
        ViewPager2 viewPager2 = this.viewPager;
        viewPager2.clearFocus();
        // The pager can still hold focus after clearFocus, so this check decides whether focus is
        // pushed onto t.
        if (viewPager2.hasFocus()) {
            viewPager2.t.requestFocus(2);
        }
    }
}
