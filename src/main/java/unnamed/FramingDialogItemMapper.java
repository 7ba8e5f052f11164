package unnamed;

import java.util.function.Function;


/**
 * The row labels of the framing mode dialog (MonitorFragment.showFramingModeDialog, kind 0): a
 * FramingMode's name on owner's screen; Undefined shows "-".
 */
public final class FramingDialogItemMapper implements Function<Object, Object> {
    public final int kind;
    public MonitorFragment owner;

    public FramingDialogItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object mode) {
        return ((FramingMode) mode).provideLabel(owner.requireContext());
    }
}
