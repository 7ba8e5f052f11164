/*
 * Groups the six zoom statuses into one comparable value. canEqual limits equality to other Zoom
 * objects. equals first requires the base state to agree, then compares the six fields in turn and
 * stops at the first difference. hashCode mixes the six fields only.
 */
package unnamed;

/**
 * Zoom status: unit, value, distance, clear image zoom, zoom setting and zoom option.
 */
public final class Zoom extends EquivalenceBase {
    public ZoomUnitStatus unitStatus;
    public ZoomValueStatus valueStatus;
    public ZoomDistanceStatus distanceStatus;
    public CameraStatusZoomClearImage clearImageStatus;
    public CameraStatusZoomSetting settingStatus;
    public ZoomOptionStatus optionStatus;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof Zoom;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Zoom)) {
            return false;
        }
        Zoom other = (Zoom) o;
        // A difference in the base state makes the two unequal, whatever the fields hold.
        if (!super.equals(o)) {
            return false;
        }
        // Each status class's own equals decides, so the comparison goes only as deep as those
        // classes compare.
        if ((this.unitStatus == null ? other.unitStatus != null : !this.unitStatus.equals(other.unitStatus))) {
            return false;
        }
        if ((this.valueStatus == null ? other.valueStatus != null : !this.valueStatus.equals(other.valueStatus))) {
            return false;
        }
        if ((this.distanceStatus == null ? other.distanceStatus != null : !this.distanceStatus.equals(other.distanceStatus))) {
            return false;
        }
        if ((this.clearImageStatus == null ? other.clearImageStatus != null : !this.clearImageStatus.equals(other.clearImageStatus))) {
            return false;
        }
        if ((this.settingStatus == null ? other.settingStatus != null : !this.settingStatus.equals(other.settingStatus))) {
            return false;
        }
        if ((this.optionStatus == null ? other.optionStatus != null : !this.optionStatus.equals(other.optionStatus))) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        // Starts from 1 rather than the base hash, so two objects that differ only in base state
        // can share a hash, which the equals contract allows. With every field null the steps give
        // 102, 6061, 357642 and so on, and the sixth step wraps past the int range to 437864549.
        int result = 1;
        result = result * 59 + (this.unitStatus == null ? 43 : this.unitStatus.hashCode());
        result = result * 59 + (this.valueStatus == null ? 43 : this.valueStatus.hashCode());
        result = result * 59 + (this.distanceStatus == null ? 43 : this.distanceStatus.hashCode());
        result = result * 59 + (this.clearImageStatus == null ? 43 : this.clearImageStatus.hashCode());
        result = result * 59 + (this.settingStatus == null ? 43 : this.settingStatus.hashCode());
        result = result * 59 + (this.optionStatus == null ? 43 : this.optionStatus.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusZoom(unitStatus=" + this.unitStatus + ", valueStatus=" + this.valueStatus + ", distanceStatus=" + this.distanceStatus + ", clearImageStatus=" + this.clearImageStatus + ", settingStatus=" + this.settingStatus + ", optionStatus=" + this.optionStatus + ")";
    }
}
