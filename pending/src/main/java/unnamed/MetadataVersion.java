/*
 * Metadata version with a prerelease flag. A version is compatible with a given one if, by major
 * then minor, it is not newer than the larger of the given version and a limit. The limit is
 * CURRENT for prerelease versions and NEXT otherwise. Versions with major 0, and version 1.0, are
 * never compatible.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataVersion extends SemanticVersion {
    public static final MetadataVersion CURRENT;
    public static final MetadataVersion NEXT;
    public final boolean isPreRelease;

    static {
        MetadataVersion metadataVersion = new MetadataVersion(new int[]{2, 2, 0}, false);
        CURRENT = metadataVersion;
        // NEXT moves 1.9 to 2.0 and otherwise raises the minor by one, so CURRENT 2.2 gives NEXT
        // 2.3.
        NEXT = (metadataVersion.major == 1 && metadataVersion.minor == 9) ? new MetadataVersion(new int[]{2, 0, 0}, false) : new MetadataVersion(new int[]{metadataVersion.major, metadataVersion.minor + 1, 0}, false);
        new MetadataVersion(new int[0], false);
    }

    public MetadataVersion(int[] iArr, boolean z) {
        // The parts are copied, so later edits to the caller's array do not change this version.
        super(Arrays.copyOf(iArr, iArr.length));
        this.isPreRelease = z;
    }

    public final boolean isCompatibleWith(MetadataVersion metadataVersion) {
        MetadataVersion metadataVersion2 = this.isPreRelease ? CURRENT : NEXT;
        // Raises the bound to the limit when the limit is newer. Example: a release 2.3 checked
        // against 2.1 uses bound 2.3 and passes, while 2.4 fails.
        if (metadataVersion2.major > metadataVersion.major || (metadataVersion2.major >= metadataVersion.major && metadataVersion2.minor > metadataVersion.minor)) {
            metadataVersion = metadataVersion2;
        }
        int i = this.minor;
        int i2 = this.major;
        return ((i2 == 1 && i == 0) || i2 == 0) ? false : !(i2 > metadataVersion.major || (i2 >= metadataVersion.major && i > metadataVersion.minor));
    }
}
