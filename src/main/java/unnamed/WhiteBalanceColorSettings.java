/*
 * Holds the white balance colour part of a camera status and compares it by value: equals requires
 * the base status to be equal and then checks isAwb and both ranges with null treated as a value,
 * and hashCode mixes the same fields.
 */
package unnamed;

/** The colour temperature and tint of the white balance, and whether auto white balance is on. */
public final class WhiteBalanceColorSettings extends CameraStatusBase {

    public boolean isAwb;
    public ColorTemperatureRange colorTemperature;
    public WhiteBalanceTintRange tintRange;

    @Override
    public final boolean matches(FlaggedItem item) {
        // Any WhiteBalanceColorSettings item matches, whatever its field values.
        return item instanceof WhiteBalanceColorSettings;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The base status is compared first, so equal fields with a different base status are
        // unequal.
        if (!(o instanceof WhiteBalanceColorSettings) || !super.equals(o)) {
            return false;
        }
        WhiteBalanceColorSettings other = (WhiteBalanceColorSettings) o;
        return isAwb == other.isAwb
                && (colorTemperature == null ? other.colorTemperature == null : colorTemperature.equals(other.colorTemperature))
                && (tintRange == null ? other.tintRange == null : tintRange.equals(other.tintRange));
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 59; true adds 79, false 97, and a null range 43.
        result = result * 59 + (isAwb ? 79 : 97);
        result = result * 59 + (colorTemperature == null ? 43 : colorTemperature.hashCode());
        result = result * 59 + (tintRange == null ? 43 : tintRange.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusWhiteBalanceColor(").append("isAwb=").append(isAwb).append(", colorTemperature=").append(colorTemperature).append(", tintRange=").append(tintRange).append(")").toString();
    }
}
