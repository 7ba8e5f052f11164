package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * The lazy value of ViewPagerLayoutController (kind 5): the info pager's page views, inflated once
 * so GlobalLayoutDispatcher kind 6 can measure the tallest page and size the pager to it.
 */
public final class ViewPagerInitializer implements Supplier {
    public final int kind;
    public ViewPagerLayoutController owner;

    public ViewPagerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        ViewPager2 viewPager = (ViewPager2) owner.binding.viewPager;
        LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
        List<View> pages = new ArrayList<>(InfoPageFragment.PAGE_COUNT);
        for (int page = 0; page < InfoPageFragment.PAGE_COUNT; page++) {
            pages.add(InfoPageFragment.createPageView(inflater, viewPager, page));
        }
        return pages;
    }
}
