package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * The camera's battery part of its device status (CameraDeviceStatus.batteryStatus). Readings
 * start at -1 and the states at BatteryState.Undefined until the camera reports them; levels and
 * states hold one entry a battery slot. ConnectorStatus.copy() copies it field by field.
 */
public final class BatteryStatus {
    public boolean present;
    public boolean charging;
    public long remainingTime = -1;
    public double[] levels;
    public double level = -1;
    public double voltage = -1;
    public BatteryState[] states;
    public BatteryState state = BatteryState.Undefined;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BatteryStatus)) {
            return false;
        }
        BatteryStatus other = (BatteryStatus) o;
        return present == other.present && charging == other.charging && remainingTime == other.remainingTime
                && Arrays.equals(levels, other.levels) && Double.compare(level, other.level) == 0
                && Double.compare(voltage, other.voltage) == 0 && Arrays.equals(states, other.states)
                && state == other.state;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(present, charging, remainingTime, Arrays.hashCode(levels), level, voltage,
                Arrays.hashCode(states), state);
    }

    @Override
    public final String toString() {
        return "CameraDeviceStatus.BatteryStatus(mPresent=" + present + ", mCharging=" + charging
                + ", mRemainingTime=" + remainingTime + ", mLevels=" + Arrays.toString(levels) + ", mLevel=" + level
                + ", mVoltage=" + voltage + ", mStates=" + Arrays.toString(states) + ", mState=" + state + ")";
    }
}
