/*
 * Holds a dot-separated qualified name as a string and works out its parent and last segment on
 * demand through splitParent when the constructor does not supply them. The empty string is the
 * root, and child appends ".name" except at the root. equals and hashCode use only fqName, so the
 * cached parent, shortName and safe wrapper do not affect identity. segments recurses through the
 * parents and lists the names from the outermost segment inward.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FqNameUnsafe {
    public static final CacheKey ROOT = CacheKey.special("<root>");
    private static final Pattern dotPattern = Pattern.compile("\\.");
    /**
     * Transient fields hold derived caches; only fqName is kept when the object is serialized.
     */
    public transient FqNameUnsafe parent;
    public String fqName;
    public transient CacheKey shortName;
    public transient FqName safe;

    public FqNameUnsafe(String fqName, FqNameUnsafe parent, CacheKey shortName) {
        this.fqName = fqName;
        this.parent = parent;
        this.shortName = shortName;
    }

    /**
     * Leaves every field null; splitParent builds parents this way, and they split themselves on
     * demand.
     */
    public FqNameUnsafe() {
    }

    public final boolean isRoot() {
        return this.fqName.length() == 0;
    }

    public final FqNameUnsafe child(CacheKey name) {
        String childName;
        if (isRoot()) {
            // At the root, child "a" gives "a"; under "a", child "b" gives "a.b".
            childName = name.asString();
        } else {
            childName = this.fqName + "." + name.asString();
        }
        return new FqNameUnsafe(childName, this, name);
    }

    public final void splitParent() {
        String fqName = this.fqName;
        // Last dot outside of backquotes; a backslash escapes the character before it
        int dotPos = fqName.length() - 1;
        int inBackquotes = 0;
        while (true) {
            if (dotPos < 0) {
                dotPos = -1;
                break;
            }
            char charAt = fqName.charAt(dotPos);
            if (charAt == '.' && inBackquotes == 0) {
                break;
            }
            if (charAt == '`') {
                inBackquotes ^= 1;
            } else if (charAt == '\\') {
                dotPos--;
            }
            dotPos--;
        }
        // For "a.b.`c.d`" the dot inside backquotes is passed over, giving the short name "`c.d`"
        // and the parent "a.b".
        if (dotPos >= 0) {
            this.shortName = CacheKey.identifier(fqName.substring(dotPos + 1));
            String substring = fqName.substring(0, dotPos);
            FqNameUnsafe parent = new FqNameUnsafe();
            parent.fqName = substring;
            this.parent = parent;
            return;
        }
        // With no dot outside backquotes, the whole string is the short name and the parent is the
        // root.
        this.shortName = CacheKey.identifier(fqName);
        this.parent = FqName.ROOT.unsafe;
    }

    public final CacheKey getShortName() {
        CacheKey cacheKey = this.shortName;
        if (cacheKey != null) {
            return cacheKey;
        }
        if (!isRoot()) {
            splitParent();
            CacheKey cacheKey2 = this.shortName;
            return cacheKey2;
        }
        // The root has no short name, so the error is logged and null is returned.
        DebugLog.error("root");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FqNameUnsafe)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.fqName, ((FqNameUnsafe) obj).fqName)) {
            return false;
        }
        return true;
    }

    // Created on first use and cached
    public final FqName getSafe() {
        FqName safe = this.safe;
        if (safe == null) {
            safe = new FqName();
            safe.unsafe = this;
            // The fence orders the write of safe.unsafe before the wrapper is published in
            // this.safe.
            VarHandle.storeStoreFence();
            this.safe = safe;
        }
        return safe;
    }

    public final boolean isSafe() {
        // A name containing '<' counts as unsafe unless a safe wrapper already exists.
        if (this.safe == null && StringUtils.indexOfChar(this.fqName, '<', 0, 6) >= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fqName.hashCode();
    }

    @Override
    public final String toString() {
        // The root prints as ROOT's text rather than the empty string.
        if (isRoot()) {
            return ROOT.asString();
        }
        return this.fqName;
    }

    /**
     * "a.b" gives [a, b] and the root gives an empty list; each call builds a new mutable list.
     */
    public static final List<CacheKey> segments(FqNameUnsafe q) {
        FqNameUnsafe parent;
        List<CacheKey> parentSegments;
        CacheKey name;
        if (q.isRoot()) {
            return new ArrayList<>();
        }
        parent = q.parent;
        if (parent == null) {
            if (q.isRoot()) {
                DebugLog.error("root");
                return null;
            }
            q.splitParent();
            parent = q.parent;
        }
        parentSegments = segments(parent);
        name = q.getShortName();
        parentSegments.add(name);
        return parentSegments;
    }
}
