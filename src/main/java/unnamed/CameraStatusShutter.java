/*
 * Value object for shutter status: two boolean flags plus eleven nullable sub-statuses, compared
 * field by field. equals checks the base state first, then the flags, then each object field in
 * declaration order. hashCode combines the same thirteen fields with the 59/43 scheme. toString
 * prints the object fields first and the two flags last.
 */
package unnamed;

public final class CameraStatusShutter extends EquivalenceBase {
    public boolean isLockChangeSpeedOrAngleMode;
    public ShutterModeSetting shutterMode;
    public CameraStatusShutterMode shutterModeStatus;
    public ShutterAutoStatus auto;
    public ShutterValueStatus slow;
    public ShutterValueStatus speed;
    public ShutterValueStatus angle;
    public CameraStatusShutterRelative ecs;
    public ShutterOffStatus off;
    public ContinuousShutterStatus continuousSpeed;
    public ContinuousShutterStatus continuousAngle;
    public boolean isHighResolutionShutterSpeedSetting;
    public CameraStatusHighResSSSetting highResSSSetting;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // Accepts only CameraStatusShutter instances as equality partners.
        return other instanceof CameraStatusShutter;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusShutter)) {
            return false;
        }
        CameraStatusShutter other = (CameraStatusShutter) o;
        // The two flags are compared before the object fields, so most mismatches end before any
        // nested equals is called.
        if (!super.equals(o)
                || isLockChangeSpeedOrAngleMode != other.isLockChangeSpeedOrAngleMode
                || isHighResolutionShutterSpeedSetting != other.isHighResolutionShutterSpeedSetting) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and null against non-null is not; the same
        // pattern repeats for every object field.
        if (shutterMode == null ? other.shutterMode != null : !shutterMode.equals(other.shutterMode)) {
            return false;
        }
        if (shutterModeStatus == null ? other.shutterModeStatus != null : !shutterModeStatus.equals(other.shutterModeStatus)) {
            return false;
        }
        if (auto == null ? other.auto != null : !auto.equals(other.auto)) {
            return false;
        }
        if (slow == null ? other.slow != null : !slow.equals(other.slow)) {
            return false;
        }
        if (speed == null ? other.speed != null : !speed.equals(other.speed)) {
            return false;
        }
        if (angle == null ? other.angle != null : !angle.equals(other.angle)) {
            return false;
        }
        if (ecs == null ? other.ecs != null : !ecs.equals(other.ecs)) {
            return false;
        }
        if (off == null ? other.off != null : !off.equals(other.off)) {
            return false;
        }
        if (continuousSpeed == null ? other.continuousSpeed != null : !continuousSpeed.equals(other.continuousSpeed)) {
            return false;
        }
        if (continuousAngle == null ? other.continuousAngle != null : !continuousAngle.equals(other.continuousAngle)) {
            return false;
        }
        return highResSSSetting == null ? other.highResSSSetting == null : highResSSSetting.equals(other.highResSSSetting);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the flags without super.hashCode; both false gives (97+59)*59+97 =
        // 9301, and both true gives (79+59)*59+79 = 8221.
        int result = ((isLockChangeSpeedOrAngleMode ? 79 : 97) + 59) * 59 + (isHighResolutionShutterSpeedSetting ? 79 : 97);
        // A null field contributes 43, so null and non-null values of a field usually hash apart.
        result = result * 59 + (shutterMode == null ? 43 : shutterMode.hashCode());
        result = result * 59 + (shutterModeStatus == null ? 43 : shutterModeStatus.hashCode());
        result = result * 59 + (auto == null ? 43 : auto.hashCode());
        result = result * 59 + (slow == null ? 43 : slow.hashCode());
        result = result * 59 + (speed == null ? 43 : speed.hashCode());
        result = result * 59 + (angle == null ? 43 : angle.hashCode());
        result = result * 59 + (ecs == null ? 43 : ecs.hashCode());
        result = result * 59 + (off == null ? 43 : off.hashCode());
        result = result * 59 + (continuousSpeed == null ? 43 : continuousSpeed.hashCode());
        result = result * 59 + (continuousAngle == null ? 43 : continuousAngle.hashCode());
        return result * 59 + (highResSSSetting == null ? 43 : highResSSSetting.hashCode());
    }

    @Override
    public final String toString() {
        // Field labels here are fixed output text, and the flag label spelling differs from the
        // field name, so text matching on this output must use the label as written.
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusShutter(shutterMode=").append(shutterMode)
                .append(", shutterModeStatus=").append(shutterModeStatus).append(", auto=").append(auto).append(", slow=").append(slow)
                .append(", speed=").append(speed).append(", angle=").append(angle).append(", ecs=").append(ecs).append(", off=")
                .append(off).append(", continuousSpeed=").append(continuousSpeed).append(", continuousAngle=").append(continuousAngle)
                .append(", highResSSSetting=").append(highResSSSetting).append(", isLockChangeSpeedORAngleMode=").append(isLockChangeSpeedOrAngleMode)
                .append(", isHighResolutionShutterSpeedSetting="), isHighResolutionShutterSpeedSetting, ")");
    }
}
