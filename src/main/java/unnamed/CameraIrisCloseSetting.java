/*
 * Camera status holding a single iris close flag, included in equality, hash code and text.
 */
package unnamed;

public final class CameraIrisCloseSetting extends CameraStatusBase {
    public boolean closeSetting;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof CameraIrisCloseSetting;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraIrisCloseSetting)) {
            return false;
        }
        CameraIrisCloseSetting other = (CameraIrisCloseSetting) o;
        if (!super.equals(o)) {
            return false;
        }
        return closeSetting == other.closeSetting;
    }

    @Override
    public final int hashCode() {
        // Example: with base hash h, true gives h*59+79 and false gives h*59+97, so the two states
        // hash apart.
        return super.hashCode() * 59 + (closeSetting ? 79 : 97);
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(
                new StringBuilder("CameraStatus.CameraStatusIrisCloseSetting(closeSetting="), closeSetting, ")");
    }
}
