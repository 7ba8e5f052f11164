/*
 * Carries one camera status flag, with a type check that ignores the flag and an equality that
 * compares it.
 */
package unnamed;

/**
 * Whether the camera's automatic framing is on (FramingAutoStatus.autoFraming); off until the
 * camera reports it.
 */
public final class AutoFramingSetting extends CameraStatusBase {
    public boolean value;

    @Override
    public final boolean matches(FlaggedItem other) {
        // Any other automatic framing status matches, whatever its value; equals also compares the
        // value.
        return other instanceof AutoFramingSetting;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AutoFramingSetting && super.equals(o) && value == ((AutoFramingSetting) o).value;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash with 79 for on and 97 for off, so settings that are equal hash
        // alike.
        return super.hashCode() * 59 + (value ? 79 : 97);
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusAutoFraming(value=" + value + ")";
    }
}
