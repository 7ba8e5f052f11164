/*
 * A mutable major.minor.patch triple, compared field by field and printed with dots, so 1, 2, 3
 * gives "1.2.3".
 */
package unnamed;

public final class Version2 {
    public int major;
    public int minor;
    public int patch;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version2)) {
            return false;
        }
        Version2 version = (Version2) obj;
        if (this.major != version.major) {
            return false;
        }
        if (this.minor != version.minor) {
            return false;
        }
        return this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so 1.2.3 hashes to (1*31 + 2)*31 + 3 = 1026.
        return (((Integer.hashCode(this.major) * 31) + Integer.hashCode(this.minor)) * 31) + Integer.hashCode(this.patch);
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
