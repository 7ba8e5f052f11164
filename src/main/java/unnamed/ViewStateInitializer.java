package unnamed;

import java.util.Arrays;

/**
 * The lazy lists of the auto snapshot popup (AutoSnapshotViewHolder), built from its layout
 * binding: its four mode rows (kind 0, each given an ItemClickListener of kind 14) and its four
 * radio buttons (kind 1, the popup's presenter2), both in the order off, start, start and stop,
 * stop (ItemClickListener.SNAPSHOT_MODES).
 */
public final class ViewStateInitializer implements Supplier {
    public final int kind;
    public Object target;

    public ViewStateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        LayoutBindings binding = ((AutoSnapshotViewHolder) target).layoutBinding;
        if (kind == 0) {
            return Arrays.asList(binding.leftPanel, binding.rightPanel, binding.centerPanel, binding.footerPanel);
        }
        return Arrays.asList(binding.headerView, binding.mainContainer, binding.scrollPanel, binding.scrollView);
    }
}
