package unnamed;

import java.util.function.Function;

import jp.co.draratro.playmemoriesmobile.proremote.R;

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
        switch ((FramingMode) mode) {
            case Auto:
                return owner.getString(R.string.framing_mode_auto);
            case TouchKick:
                return owner.getString(R.string.framing_mode_touch_kick);
            case TimeSequenceA:
                return owner.getString(R.string.framing_mode_time_sequence_a);
            case TimeSequenceB:
                return owner.getString(R.string.framing_mode_time_sequence_b);
            default:
                return "-";
        }
    }
}
