package unnamed;

// The rest of CallbackDispatcher: type 1, the page change callback of a ViewPager2 fragment
// adapter's lifecycle enforcer (qa1, FragmentMaxLifecycleEnforcer's role), which nothing creates
// (only type 2, LayoutBinder's dot indicator, is built).
final class CallbackDispatcher extends PageChangeListener {
    public final int type;
    public Object payload;

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 1:
                ((qa1) this.payload).b(false);
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 1:
                ((qa1) this.payload).b(false);
                return;
        }
    }

    public CallbackDispatcher(int type) {
        this.type = type;
    }
}
