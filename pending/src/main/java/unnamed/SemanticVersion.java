/*
 * Holds a version as raw integers. The first three become major, minor and patch, with -1 for any
 * that are missing, and further ones form components. Comparison, equality and hashing use these
 * fields, while toString uses rawVersion.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public abstract class SemanticVersion {
    public final int major;

    public final int minor;

    public final int patch;

    public final int[] rawVersion;

    /**
     * Components after the third one, if present.
     */
    public final List components;

    public SemanticVersion(int ... rawVersion) {
        // The array is stored as passed, not copied, so later changes by the caller show in
        // toString.
        this.rawVersion = rawVersion;
        Integer component = ArgsConverter.getOrNull(rawVersion, 0);
        this.major = component != null ? component.intValue() : -1;

        component = ArgsConverter.getOrNull(rawVersion, 1);
        this.minor = component != null ? component.intValue() : -1;

        component = ArgsConverter.getOrNull(rawVersion, 2);
        this.patch = component != null ? component.intValue() : -1;

        List rest;
        // Up to three parts need no extra list. From 4 to 1024 parts, indexes 3 onward are kept,
        // and more than 1024 parts throw.
        if(rawVersion.length > 3) {
            if(rawVersion.length > 1024) {
                throw new IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length " + rawVersion.length + ".");
            }

            IntArrayList values = new IntArrayList();
            values.values = rawVersion;
            VarHandle.storeStoreFence();
            rest = CollectionUtil.toLazyList(new IntSequence(values, 3, rawVersion.length));
        } else {
            rest = EmptyLists.INSTANCE;
        }

        this.components = rest;
    }

    public final boolean isAtLeast(int requiredMajor, int requiredMinor, int requiredPatch) {
        // Compares major, then minor, then patch. For example, 1.2.3 is at least 1.2.0 and at
        // least 0.9.9, but not at least 1.3.0.
        return this.major > requiredMajor || (this.major >= requiredMajor && (this.minor > requiredMinor || this.minor >= requiredMinor && this.patch >= requiredPatch));
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Versions of different subclasses are never equal, even when their numbers match.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        SemanticVersion version = (SemanticVersion)other;
        if (this.major == version.major && this.minor == version.minor && this.patch == version.patch && CommonUtils.areEqual(this.components, version.components)) {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        // Each step computes x * 32 + next. For example, 1.2.3 gives 34, then 1091, then 34912
        // plus the hash of components.
        int result = major * 31 + this.minor + major;
        int result2 = result * 31 + this.patch + result;
        return this.components.hashCode() + result2 * 31 + result2;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        for (int part : this.rawVersion) {
            // Parts stop at the first -1, so [1, -1, 3] prints as "1". An empty array or a leading
            // -1 gives "unknown".
            if (part == -1) {
                break;
            }
            parts.add(Integer.valueOf(part));
        }

        if (parts.isEmpty()) {
            return "unknown";
        }

        return CollectionUtil.joinToString(parts, ".", null, null, null, 62);
    }
}
