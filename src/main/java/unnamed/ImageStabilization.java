package unnamed;

/**
 * Image stabilization status: SteadyShot, its type, the focal length and the level mode.
 */
public final class ImageStabilization extends EquivalenceBase {
    public SteadyShotStatus steadyShot;
    public SteadyShotTypeStatus steadyType;
    public CameraStatusISFocalLength focalLength;
    public CameraStatusISLevelMode levelMode;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof ImageStabilization;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageStabilization)) {
            return false;
        }
        ImageStabilization other = (ImageStabilization) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.steadyShot == null ? other.steadyShot != null : !this.steadyShot.equals(other.steadyShot))) {
            return false;
        }
        if ((this.steadyType == null ? other.steadyType != null : !this.steadyType.equals(other.steadyType))) {
            return false;
        }
        if ((this.focalLength == null ? other.focalLength != null : !this.focalLength.equals(other.focalLength))) {
            return false;
        }
        if ((this.levelMode == null ? other.levelMode != null : !this.levelMode.equals(other.levelMode))) {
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
        int result = 1;
        result = result * 59 + (this.steadyShot == null ? 43 : this.steadyShot.hashCode());
        result = result * 59 + (this.steadyType == null ? 43 : this.steadyType.hashCode());
        result = result * 59 + (this.focalLength == null ? 43 : this.focalLength.hashCode());
        result = result * 59 + (this.levelMode == null ? 43 : this.levelMode.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusImageStabilization(steadyShot=" + this.steadyShot + ", steadyType=" + this.steadyType + ", focalLength=" + this.focalLength + ", levelMode=" + this.levelMode + ")";
    }
}
