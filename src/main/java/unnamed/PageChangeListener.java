package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** A ViewPager2 page change callback whose page selection each listener handles. */
public abstract class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public void onPageScrollStateChanged(int state) {}
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    public abstract void onPageSelected(int position);
}
