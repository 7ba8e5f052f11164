/*
 * Base for camera statuses that adds an enabled2 flag, true by default, to equality and hash code.
 */
package unnamed;

public abstract class CameraStatusBase extends FlaggedItem {
    public boolean enabled2 = true;

    public boolean isEnabled2() {
        return enabled2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusBase)) {
            return false;
        }
        CameraStatusBase other = (CameraStatusBase) o;
        // Calling other.matches(this) makes equality symmetric, so two different subclasses never
        // compare equal even though both are CameraStatusBase.
        return other.matches(this) && super.equals(o) && isEnabled2() == other.isEnabled2();
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 59 + (isEnabled2() ? 79 : 97);
    }
}
