package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * The camera's battery as its properties report it (CameraLiveViewSettings.getBatteryInfo): whether
 * a second battery is fitted, the remaining charge in the unit the camera uses (minutes, a
 * remaining value per battery with their total, or volts), each battery's level indicator and the
 * total level. Values the camera has not reported stay -1.
 */
public final class BatteryInfo {
    public boolean externalPower;
    public boolean hasSecondBattery;
    public long remainingMinutes = -1L;
    public double[] remaining;
    public double totalRemaining = -1.0;
    public double remainingVoltage = -1.0;
    public BatteryLevel[] levelIndicators;
    public BatteryLevel totalLevelIndicator;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BatteryInfo)) {
            return false;
        }
        BatteryInfo other = (BatteryInfo) o;
        return externalPower == other.externalPower && hasSecondBattery == other.hasSecondBattery
                && remainingMinutes == other.remainingMinutes && Arrays.equals(remaining, other.remaining)
                && Double.compare(totalRemaining, other.totalRemaining) == 0
                && Double.compare(remainingVoltage, other.remainingVoltage) == 0
                && Arrays.equals(levelIndicators, other.levelIndicators) && totalLevelIndicator == other.totalLevelIndicator;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(externalPower, hasSecondBattery, remainingMinutes, Arrays.hashCode(remaining), totalRemaining,
                remainingVoltage, Arrays.hashCode(levelIndicators), totalLevelIndicator);
    }

    @Override
    public final String toString() {
        return "BatteryInfo(mExternalPower=" + externalPower + ", mHasSecondBattery=" + hasSecondBattery
                + ", mRemainingMinutes=" + remainingMinutes + ", mRemaining=" + Arrays.toString(remaining)
                + ", mTotalRemaining=" + totalRemaining + ", mRemainingVoltage=" + remainingVoltage
                + ", mLevelIndicators=" + Arrays.toString(levelIndicators) + ", mTotalLevelIndicator=" + totalLevelIndicator + ")";
    }
}
