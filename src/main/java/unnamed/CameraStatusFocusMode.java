/*
 * Camera status recording a focus mode as an int code, compared and hashed together with the base
 * class fields and printed by name.
 */
package unnamed;

public final class CameraStatusFocusMode extends CameraStatusBase {

    // 0 stands for no mode
    public int mode;

    public CameraStatusFocusMode() { }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusFocusMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusFocusMode)) {
            return false;
        }
        CameraStatusFocusMode other = (CameraStatusFocusMode) o;
        if (!super.equals(o)) {
            return false;
        }
        int otherMode = other.mode;
        // Mode 0 equals only mode 0. Other modes are compared through StringUtils2.isSame.
        return mode == 0 ? otherMode == 0 : StringUtils2.isSame(mode, otherMode);
    }

    @Override
    public final int hashCode() {
        // Mode 0 hashes to the fixed 43 instead of going through StringUtils2.hash, which keeps
        // hashing consistent with the special case in equals.
        return super.hashCode() * 59 + (mode == 0 ? 43 : StringUtils2.hash(mode));
    }

    @Override
    public final String toString() {
        String name;

        // Codes 1 to 4 map to names. Code 0 and any other code print as "null", so different
        // unknown codes look the same in the output.
        switch (this.mode) {
            case 1: name = "Unknown"; break;
            case 2: name = "Auto"; break;
            case 3: name = "Manual"; break;
            case 4: name = "FullMf"; break;
            default: name = "null";
        }

        return "CameraStatus.CameraStatusFocusMode(mode=" + name + ")";
    }

}
