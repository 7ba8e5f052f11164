/*
 * Camera status for a gain mode held as an int code, compared and hashed together with the base
 * status and printed by name.
 */
package unnamed;

public final class GainModeStatus extends CameraStatusBase {
    public int mode;

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof GainModeStatus;
    }

    // A mode of 0 stands for an unset value.
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof GainModeStatus) && super.equals(obj)
                && (this.mode == 0 ? ((GainModeStatus) obj).mode == 0 : StringUtils2.isSame(this.mode, ((GainModeStatus) obj).mode)));
    }

    @Override
    public final int hashCode() {
        // An unset mode of 0 hashes to the fixed 43, which agrees with equals treating two zero
        // modes as equal.
        return (super.hashCode() * 59) + (this.mode == 0 ? 43 : StringUtils2.hash(this.mode));
    }

    @Override
    public final String toString() {
        // Codes 1, 2 and 3 print as Auto, Manual and Cinema. Any other code, 0 included, prints as
        // null.
        String str;
        int i = this.mode;
        if (i == 1) {
            str = "Auto";
        } else if (i == 2) {
            str = "Manual";
        } else if (i != 3) {
            str = null;
        } else {
            str = "Cinema";
        }
        return "CameraStatus.CameraStatusGainMode(mode=" + str + ")";
    }
}
