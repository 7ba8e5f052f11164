package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Shutter mode of the exposure controls, sent by name. The first seven follow the order of the
 * monitor's shutter mode choices.
 */
public enum ShutterModeType implements DescriptorVisitor {
    Auto,
    Off,
    SpeedStep,
    AngleStep,
    SpeedContinuous,
    AngleContinuous,
    ECS,
    Manual;

    /** The label the monitor's shutter mode list shows (MonitorFragment's option list, ProjectionFunction 1). */
    @Override
    public final String visit(Context context) {
        switch (this) {
            case Auto:
                return context.getString(R.string.shutter_mode_auto);
            case Off:
                return context.getString(R.string.shutter_mode_off);
            case SpeedStep:
                return context.getString(R.string.shutter_mode_speed_step);
            case AngleStep:
                return context.getString(R.string.shutter_mode_angle_step);
            case SpeedContinuous:
                return context.getString(R.string.shutter_mode_speed_continuous);
            case AngleContinuous:
                return context.getString(R.string.shutter_mode_angle_continuous);
            case ECS:
                return context.getString(R.string.shutter_mode_ecs);
            default:
                return context.getString(R.string.shutter_mode_manual);
        }
    }
}
