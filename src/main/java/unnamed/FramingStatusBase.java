/*
 * Holds one camera-reported flag; matches, equals and hashCode treat it as a value whose identity
 * is its class, base state and value.
 */
package unnamed;

/**
 * Whether the camera's framing runs (ExposureItem.status); off until the camera reports it.
 */
public final class FramingStatusBase extends CameraStatusBase {
    public boolean value;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof FramingStatusBase;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FramingStatusBase && super.equals(o) && value == ((FramingStatusBase) o).value;
    }

    @Override
    public final int hashCode() {
        // True hashes as 79 and false as 97, folded into the base hash with 59 as in
        // GammaChoiceStatus.
        return super.hashCode() * 59 + (value ? 79 : 97);
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusFramingStatus(value=" + value + ")";
    }
}
