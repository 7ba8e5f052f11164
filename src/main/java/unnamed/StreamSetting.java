/*
 * Pairs a RecordingMode with a display name. Equality and hashing use both fields, and the label
 * is the name whatever the context.
 */
package unnamed;

public final class StreamSetting implements LabelProvider {
    public RecordingMode type;

    public String displayName;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StreamSetting)) {
            return false;
        } else {
            StreamSetting other = (StreamSetting) o;
            // type is compared by reference. displayName must be non-null, because both equals and
            // hashCode dereference it.
            if (this.type != other.type || !this.displayName.equals(other.displayName)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null type contributes 0, so a setting with null type and name "A" hashes to 0*31 + 65
        // = 65.
        return (this.type != null ? this.type.hashCode() : 0) * 31 + this.displayName.hashCode();
    }

    /** A stream list row reads as the setting's name. */
    @Override
    public final String provideLabel(android.content.Context context) {
        return this.displayName;
    }

    @Override
    public final String toString() {
        return "StreamSetting(type=" + this.type + ", displayName=" + this.displayName + ")";
    }
}
