/*
 * Camera status that carries an on/off flag, with equality, hashing and text that take in both the
 * base status and the flag.
 */
package unnamed;

public final class ArcStatus extends CameraStatusBase {
    public boolean on;

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof ArcStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ArcStatus)) return false;
        ArcStatus other = (ArcStatus) obj;
        if (!super.equals(obj)) return false;
        return this.on == other.on;
    }

    @Override
    public final int hashCode() {
        // For example, a base hash of 1 with the flag on gives 1*59+79=138.
        return (super.hashCode() * 59) + (this.on ? 79 : 97);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("CameraStatus.CameraStatusStreamArc(isOn="), this.on, ")");
    }
}
