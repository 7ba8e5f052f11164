/*
 * A camera status for the high-resolution shutter speed setting, with two flags. Equality and
 * hashing cover the base fields plus both flags.
 */
package unnamed;

public final class CameraStatusHighResSSSetting extends CameraStatusBase {
    public boolean isAvailable;
    public boolean isHighResSS;

    @Override // unnamed.FlaggedItem
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof CameraStatusHighResSSSetting;
    }

    @Override // unnamed.CameraStatusBase
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraStatusHighResSSSetting)) {
            return false;
        }
        CameraStatusHighResSSSetting cameraStatusHighResSSSetting = (CameraStatusHighResSSSetting) other;
        // Both flags must match as well as the base fields. Objects of other types are never
        // equal.
        return super.equals(other) && this.isHighResSS == cameraStatusHighResSSSetting.isHighResSS && this.isAvailable == cameraStatusHighResSSSetting.isAvailable;
    }

    @Override // unnamed.CameraStatusBase
    public final int hashCode() {
        // Each flag adds 79 when true and 97 when false. With superHash 1, isHighResSS true and
        // isAvailable false: (59+79)*59+97 = 8239.
        return (((super.hashCode() * 59) + (this.isHighResSS ? 79 : 97)) * 59) + (this.isAvailable ? 79 : 97);
    }

    @Override // unnamed.CameraStatusBase
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraStatus.CameraStatusHighResSSSetting(isHighResSS=");
        sb.append(this.isHighResSS);
        sb.append(", isAvailable=");
        return StringUtils2.appendBooleanAndBuild(sb, this.isAvailable, ")");
    }
}
