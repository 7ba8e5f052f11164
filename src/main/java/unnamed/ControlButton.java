/*
 * Maps the monitor's control buttons to what the screen needs: isBigSix picks out the portrait
 * big-six panel's members, and getLabel resolves each button's function-list text from string
 * resources against the given context. Both switch over the constants, so a constant added later
 * falls through to false and an empty label unless it also gets a case.
 */
package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The monitor's camera control buttons. The order is the one the monitor's switches key on
 * (0 WB to 15 clip flag, then assign and playback); NONE stands for no button.
 */
public enum ControlButton {
    /**
     * Declaration order fixes each ordinal, and the monitor's switches key on it, so inserting or
     * reordering constants shifts every button after the change; for example CLIP_FLAG is ordinal
     * 15 and ASSIGN 16.
     */
    WB,
    ND,
    EV,
    IRIS,
    GAIN,
    SHUTTER,
    IMAGE_STABILIZATION,
    FOCUS,
    ZOOM,
    GAMUT_GAMMA,
    FPS,
    FRAMING,
    REC_FORMAT,
    STREAM,
    OTHER_SETTINGS,
    CLIP_FLAG,
    ASSIGN,
    PLAYBACK,
    /**
     * NONE comes last, so it takes ordinal 18, after PLAYBACK, and leaves the other buttons'
     * ordinals unchanged.
     */
    NONE;

    /** The six buttons of the portrait monitor's big-six panel (MonitorBigSixLayout). */
    public boolean isBigSix() {
        // Only these six return true; EV, IRIS, the other buttons and NONE all return false.
        switch (this) {
            case WB:
            case ND:
            case GAIN:
            case SHUTTER:
            case GAMUT_GAMMA:
            case FPS:
                return true;
            default:
                return false;
        }
    }

    /** The text on this button in the function list (MonitorFunctionListLayout). */
    public String getLabel(Context context) {
        switch (this) {
            case WB:
                return context.getString(R.string.control_button_wb);
            case ND:
                return context.getString(R.string.control_button_nd);
            case EV:
                return context.getString(R.string.control_button_ev);
            case IRIS:
                return context.getString(R.string.control_button_iris);
            case GAIN:
                return context.getString(R.string.control_button_gain);
            case SHUTTER:
                return context.getString(R.string.control_button_shutter);
            case IMAGE_STABILIZATION:
                return context.getString(R.string.control_button_image_stabilization);
            case FOCUS:
                return context.getString(R.string.control_button_focus);
            case ZOOM:
                return context.getString(R.string.control_button_zoom);
            case GAMUT_GAMMA:
                return context.getString(R.string.control_button_gamut_gamma);
            case FPS:
                return context.getString(R.string.control_button_fps);
            case FRAMING:
                return context.getString(R.string.control_button_framing);
            case REC_FORMAT:
                return context.getString(R.string.control_button_rec_format);
            case STREAM:
                return context.getString(R.string.control_button_stream);
            case OTHER_SETTINGS:
                return context.getString(R.string.control_button_other_settings);
            case CLIP_FLAG:
                return context.getString(R.string.control_button_clip_flag);
            case ASSIGN:
                return context.getString(R.string.control_button_assign);
            case PLAYBACK:
                return context.getString(R.string.control_button_playback);
            // NONE has no string resource, so it gets an empty label instead of a lookup.
            default:
                return "";
        }
    }
}
