/*
 * Pairs each FqName with a FqNameUnsafe that holds the dotted name string, and equality, hashing
 * and printing all go through that inner object. child builds a wrapper that links back to this
 * one. parent fills its cache on first use, asking the inner object to split off its parent when
 * that is not yet known.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Wraps a FqNameUnsafe and caches the parent wrapper once it has been computed.
 */
public final class FqName {
    public FqNameUnsafe unsafe;
    public transient FqName parent;

    public static final FqName ROOT = new FqName("");

	public FqName(String fqName) {
		// getClass() throws NullPointerException on a null name. The fence makes the inner
		// object's fields visible before the object is published in unsafe.
		fqName.getClass();
        FqNameUnsafe fqName2 = new FqNameUnsafe();
        fqName2.fqName = fqName;
        fqName2.safe = this;
        VarHandle.storeStoreFence();
        this.unsafe = fqName2;
	}

    public final FqName child(CacheKey segment) {
        segment.getClass();
        FqNameUnsafe unsafe = this.unsafe.child(segment);
        FqName fqName = new FqName();
        fqName.unsafe = unsafe;
        fqName.parent = this;
        VarHandle.storeStoreFence();
        return fqName;
    }

    public final FqName parent() {
        FqNameUnsafe unsafe = this.unsafe;
        FqName fqName = this.parent;
        if (fqName != null) {
            return fqName;
        }
        // The root has no parent, so an error is logged and null is returned instead of throwing.
        if (unsafe.isRoot()) {
            DebugLog.error("root");
            return null;
        }
        FqNameUnsafe parent = unsafe.parent;
        if (parent == null) {
            if (!unsafe.isRoot()) {
                unsafe.splitParent();
                parent = unsafe.parent;
                parent.getClass();
            } else {
                DebugLog.error("root");
                return null;
            }
        }
        FqName fqName2 = new FqName();
        fqName2.unsafe = parent;
        this.parent = fqName2;
        return fqName2;
    }

    public final boolean firstSegmentIs(CacheKey ruleKey) {
        ruleKey.getClass();
        FqNameUnsafe unsafe = this.unsafe;
        unsafe.getClass();
        String fqName = unsafe.fqName;

        if (!unsafe.isRoot()) {
            // The first segment runs up to the first '.', or covers the whole string if there is
            // none. For "a.b" and the segment "a", both lengths are 1 and the regions match.
            int indexOf = StringUtils.indexOfChar(fqName, '.', 0, 6);
            if (indexOf == -1) {
                indexOf = fqName.length();
            }
            String fqName2 = ruleKey.asString();
            fqName2.getClass();
            if (indexOf == fqName2.length() && StringUtils.regionMatches(fqName, fqName2, 0, indexOf, false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FqName)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.unsafe, ((FqName) obj).unsafe)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.unsafe.fqName.hashCode();
    }

    @Override
    public final String toString() {
        return this.unsafe.toString();
    }

    public FqName() {
    }
}
