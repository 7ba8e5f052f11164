/*
 * Camera status entry for AE lock holding an availability flag and an int-coded value; it matches
 * other items by type alone and folds the parent's state into equals and hashCode.
 */
package unnamed;

public final class AeLockStatus extends CameraStatusBase {
    public boolean available;
    public int value;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof AeLockStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AeLockStatus)) {
            return false;
        }
        AeLockStatus that = (AeLockStatus) o;
        // A value of 0 equals only 0; other values go through StringUtils2.enumEquals.
        return super.equals(o) && this.available == that.available && (this.value == 0 ? that.value == 0 : StringUtils2.enumEquals(this.value, that.value));
    }

    @Override
    public final int hashCode() {
        int result = (super.hashCode() * 59) + (this.available ? 79 : 97);
        int i = this.value;
        // A zero value contributes 43, as a null field would; availability adds 79 or 97.
        if (i == 0) {
            return (result * 59) + 43;
        }
        return (result * 59) + StringUtils2.ordinal(i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CameraStatus.CameraStatusAELock(value=");
        sb.append(StringUtils2.enumName(this.value)).append((Object) ", isAvailable="); return StringUtils2.appendTail(sb, this.available, ")");
    }
}
