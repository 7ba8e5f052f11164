/*
 * Status item holding an integer zoom unit code; matches accepts any instance of this class.
 */
package unnamed;

public final class ZoomUnitStatus extends FlaggedItem {

    public int unit;

    @Override
    public boolean matches(FlaggedItem other) {
        return other instanceof ZoomUnitStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ZoomUnitStatus)) {
            return false;
        }
        ZoomUnitStatus other = (ZoomUnitStatus) o;
        // Unit 0 is equal only to 0 and hashes to 43; other codes are compared and hashed through
        // StringUtils2.
        return super.equals(o) && (this.unit == 0 ? other.unit == 0 : StringUtils2.isSameValue(this.unit, other.unit));
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 59 + (this.unit == 0 ? 43 : StringUtils2.hashValue(this.unit)));
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("CameraStatus.CameraStatusZoomUnit(unit=");
        int i = this.unit;
        // Maps 1 to PERCENT, 2 to ZOOM and 3 to MILIMETER; 0 and every other code print as null.
        return append.append(i != 1 ? i != 2 ? i != 3 ? "null" : "MILIMETER" : "ZOOM" : "PERCENT").append(")").toString();
    }
}
