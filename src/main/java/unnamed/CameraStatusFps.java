/*
 * Value class for a camera status holding the slow-and-quick mode, its frame rate and three
 * availability or control flags. Equality, hashing and the text form cover all five fields.
 * Equality also requires super.equals, while the hash is built from this class's fields alone.
 */
package unnamed;

public final class CameraStatusFps extends EquivalenceBase {

    public SAndQMode sAndQMode;
    public RecordingCropState sAndQFrameRate;
    public boolean isAvailableSAndQMode;
    public boolean isControlExposureProgramMode;
    public boolean isAvailableSAndQFrameRate;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof CameraStatusFps;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusFps)) {
            return false;
        }
        CameraStatusFps other = (CameraStatusFps) o;
        // The three flags are compared before the two object fields; a null object field equals
        // only another null.
        if (!super.equals(o) || isAvailableSAndQMode != other.isAvailableSAndQMode
                || isControlExposureProgramMode != other.isControlExposureProgramMode
                || isAvailableSAndQFrameRate != other.isAvailableSAndQFrameRate) {
            return false;
        }
        if (sAndQMode == null ? other.sAndQMode != null : !sAndQMode.equals(other.sAndQMode)) {
            return false;
        }
        return sAndQFrameRate == null ? other.sAndQFrameRate == null : sAndQFrameRate.equals(other.sAndQFrameRate);
    }

    @Override
    public final int hashCode() {
        // Each flag adds 79 when true or 97 when false, and a null field adds 43. For example,
        // with all flags false and both fields null, this line gives 548856, then 32382547, and
        // the return gives 1910570316.
        int result = (((isAvailableSAndQMode ? 79 : 97) + 59) * 59 + (isControlExposureProgramMode ? 79 : 97)) * 59
                + (isAvailableSAndQFrameRate ? 79 : 97);
        result = result * 59 + (sAndQMode == null ? 43 : sAndQMode.hashCode());
        return result * 59 + (sAndQFrameRate == null ? 43 : sAndQFrameRate.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusFps(sAndQMode=").append(sAndQMode)
                .append(", sAndQFrameRate=").append(sAndQFrameRate)
                .append(", isAvailableSAndQMode=").append(isAvailableSAndQMode)
                .append(", isControlExposureProgramMode=").append(isControlExposureProgramMode)
                .append(", isAvailableSAndQFrameRate="), isAvailableSAndQFrameRate, ")");
    }
}
