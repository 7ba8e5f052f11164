/*
 * Status item for the ND filter clear flag. Two items are equal only if the base status is equal
 * and the flags match, and the hash mixes both.
 */
package unnamed;

public final class CameraNdFilterStatus extends CameraStatusBase {
    public boolean isNdClear;

    @Override
    public final boolean matches(FlaggedItem xv) {
        return xv instanceof CameraNdFilterStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CameraNdFilterStatus)) {
            return false;
        } else {
            CameraNdFilterStatus other = (CameraNdFilterStatus) obj;
            boolean superEq = super.equals(obj);
            if (!superEq) {
                return false;
            }
            return this.isNdClear == other.isNdClear;
        }
    }

    @Override
    public final int hashCode() {
        int base = super.hashCode() * 59;
        // Example: a base hash of 2 gives 2 * 59 + 79 = 197 when isNdClear is true and 118 + 97 =
        // 215 when it is false.
        int ndPart = this.isNdClear ? 79 : 97;
        return base + ndPart;
    }

    @Override
    public final String toString() {
        return StringUtils2.buildWithBoolean(new StringBuilder("CameraStatus.CameraStatusNDFilterEnable(isNdClear="), this.isNdClear, ")");
    }
}
