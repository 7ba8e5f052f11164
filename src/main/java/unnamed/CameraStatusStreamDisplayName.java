/*
 * Status entry carrying a stream display name string. equals and hashCode cover the superclass
 * state plus the name, treating null as a distinct value, and matches accepts any instance of this
 * class.
 */
package unnamed;

public final class CameraStatusStreamDisplayName extends CameraStatusBase {
    public String value;

    public CameraStatusStreamDisplayName() {
    }

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusStreamDisplayName;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CameraStatusStreamDisplayName)) {
            return false;
        }
        CameraStatusStreamDisplayName that = (CameraStatusStreamDisplayName)o;
        if(!super.equals(o)) {
            return false;
        }
        return this.value == null ? that.value == null : this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        // For example, super hash 2 and a null name give 2 * 59 + 43 = 161.
        return super.hashCode() * 0x3B + (this.value == null ? 43 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusStreamDisplayName(value=");
        return StringUtils2.appendString(stringBuilder, this.value, ")");
    }
}
