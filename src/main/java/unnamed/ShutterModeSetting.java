/*
 * Holds one reading of the shutter mode setting as a camera status: the selected mode, the list it
 * is chosen from, and whether the setting is available. Equality and hashing cover the base status
 * plus these three fields.
 */
package unnamed;

import java.util.AbstractList;

/** Whether the shutter is set by speed or by angle, the choices, and whether the model has the setting. */
public final class ShutterModeSetting extends CameraStatusBase {

    public SpeedOrAngle mode;
    public AbstractList modeList;
    public boolean available;

    /**
     * Matches any other shutter mode setting whatever its values, unlike equals, which also
     * compares the fields.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof ShutterModeSetting;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShutterModeSetting) || !super.equals(o)) {
            return false;
        }
        ShutterModeSetting other = (ShutterModeSetting) o;
        return (mode == null ? other.mode == null : mode.equals(other.mode))
                && (modeList == null ? other.modeList == null : modeList.equals(other.modeList))
                && available == other.available;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 59 and adds the field's hash; a null field adds 43, and the flag
        // adds 79 when true and 97 when false.
        result = result * 59 + (mode == null ? 43 : mode.hashCode());
        result = result * 59 + (modeList == null ? 43 : modeList.hashCode());
        result = result * 59 + (available ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusShutterModeSetting(").append("mode=").append(mode).append(", modeList=").append(modeList).append(", available=").append(available).append(")").toString();
    }
}
