package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Framing mode as the monitor sends it (by name) and the camera status reports it. Order is
 * significant: CameraPropertyStore, CameraControlTask and ItemSelectedHandler map ordinals 1 to 4
 * to Auto, TouchKick, TimeSequenceA and TimeSequenceB, and ordinal 0 to nothing.
 */
public enum FramingMode implements LabelProvider {
    Undefined,
    Auto,
    TouchKick,
    TimeSequenceA,
    TimeSequenceB;

    /** The mode's name on screen (the Framing button, the framing mode button and dialog); Undefined shows "-". */
    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case Auto:
                return context.getString(R.string.framing_mode_auto);
            case TouchKick:
                return context.getString(R.string.framing_mode_touch_kick);
            case TimeSequenceA:
                return context.getString(R.string.framing_mode_time_sequence_a);
            case TimeSequenceB:
                return context.getString(R.string.framing_mode_time_sequence_b);
            default:
                return "-";
        }
    }
}
