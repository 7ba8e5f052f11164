/*
 * Holds the shutter mode status: the current mode, its selectable list, and flags for manual and
 * step-continuous support. matches checks only the type, while equals, hashCode and toString cover
 * all fields plus the superclass state.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusShutterMode extends CameraStatusBase {
    public ShutterModeType mode;

    public AbstractList modeList;

    public boolean isManualSupported;

    public boolean isStepContinuousSupported;

    @Override
    public final boolean matches(FlaggedItem what) {
        return what instanceof CameraStatusShutterMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusShutterMode)) {
            return false;
        }
        CameraStatusShutterMode other = (CameraStatusShutterMode) o;
        // The primitive flags are compared before the object fields, so cheap mismatches return
        // early.
        if (!super.equals(o) || isManualSupported != other.isManualSupported
                || isStepContinuousSupported != other.isStepContinuousSupported) {
            return false;
        }
        if (mode == null ? other.mode != null : !mode.equals(other.mode)) {
            return false;
        }
        if (modeList == null ? other.modeList != null : !modeList.equals(other.modeList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in with multiplier 59, mapping true to 79, false to 97 and null to 43. With
        // a superclass hash of 0, both flags true and both references null, the result is
        // 16502520.
        int result = (super.hashCode() * 59 + (isManualSupported ? 79 : 97)) * 59
                + (isStepContinuousSupported ? 79 : 97);
        result = result * 59 + (mode == null ? 43 : mode.hashCode());
        return result * 59 + (modeList == null ? 43 : modeList.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(
                new StringBuilder("CameraStatus.CameraStatusShutterModeStatus(mode=").append(mode)
                        .append(", modeList=").append(modeList).append(", isManualSupported=").append(isManualSupported)
                        .append(", isStepContinuousSupported="),
                isStepContinuousSupported, ")");
    }
}
