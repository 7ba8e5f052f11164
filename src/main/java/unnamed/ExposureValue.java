package unnamed;

/**
 * 露出値のステータス
 */
public final class ExposureValue extends BaseState {

    /** The monitor's EV control state (ShootingStateUpdater.exposureValue): whether EV can be set now. */
    public boolean isAvailable;
    /** The camera's compensation values (1/1000 EV, Integer), which the EV wheel lists and a pick sends one of. */
    public java.util.List values = new java.util.ArrayList();

    /** 分子 */
    public long numerator = 0L;
    /** 分母 */
    public long denominator = 0L;

    /**
     * Equal only when numerator and denominator both match exactly, so 1/2 and 2/4 are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExposureValue)) return false;
        ExposureValue other = (ExposureValue) o;
        if (numerator != other.numerator) return false;
        return denominator == other.denominator;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // XORs the high 32 bits into the low 32, the same way Long.hashCode does.
        result = result * 59 + (int) (numerator >>> 32 ^ numerator);
        result = result * 59 + (int) (denominator >>> 32 ^ denominator);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusExposureValue(numerator=" + numerator + ", denominator=" + denominator + ")";
    }
}
