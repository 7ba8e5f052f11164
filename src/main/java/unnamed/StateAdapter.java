package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The info pager's adapter (ViewPagerLayoutController.pageAdapter): pageLimit pages, each an
 * InfoPageFragment.
 */
public final class StateAdapter extends FragmentStateAdapter {
    public int pageLimit;

    public StateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return InfoPageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return pageLimit;
    }
}
