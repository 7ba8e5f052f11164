/*
 * Status value carrying one ECS enable flag, which is compared and hashed together with the
 * superclass state.
 */
package unnamed;

public final class ShutterEcsEnableStatus extends FlaggedItem {

    public boolean enabled3;

    @Override
    public final boolean matches(FlaggedItem item2) {
        return item2 instanceof ShutterEcsEnableStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShutterEcsEnableStatus)) {
            return false;
        }
        ShutterEcsEnableStatus other = (ShutterEcsEnableStatus) o;
        // Short-circuits: enabled3 is compared only after the superclass agrees.
        return super.equals(o) && this.enabled3 == other.enabled3;
    }

    @Override
    public final int hashCode() {
        int flagHash;
        int result = super.hashCode() * 59;
        // The constants 79 and 97 encode true and false; with a superclass hash of 1, true gives
        // 59+79 = 138 and false gives 156.
        if (this.enabled3) {
            flagHash = 79;
        } else {
            flagHash = 97;
        }
        return result + flagHash;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusShutterECSEnable(isEnable=" + this.enabled3 + ")";
    }
}
