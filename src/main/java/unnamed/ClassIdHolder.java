package unnamed;

/**
 * Names a class by its package and its dotted name inside that package (outer classes first).
 * A local class is one declared inside a function body; it has no outer class id.
 */
public final class ClassIdHolder {
    public final FqName packageFqName;
    public final FqName relativeClassName;
    public final boolean local;

    public ClassIdHolder(FqName packageFqName, FqName relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    public ClassIdHolder(FqName packageFqName, CacheKey topLevelName) {
        this(packageFqName, FqName.ROOT.child(topLevelName), false);
    }

    public final CacheKey getShortClassName() {
        return this.relativeClassName.unsafe.getShortName();
    }

    public final ClassIdHolder withChild(CacheKey name) {
        return new ClassIdHolder(this.packageFqName, this.relativeClassName.child(name), this.local);
    }

    /**
     * Null for a top-level class.
     */
    public final ClassIdHolder getOuterClassId() {
        FqName parent = this.relativeClassName.parent();
        if (parent.unsafe.isRoot()) {
            return null;
        }
        return new ClassIdHolder(this.packageFqName, parent, this.local);
    }

    public final FqName asSingleFqName() {
        if (this.packageFqName.unsafe.isRoot()) {
            return this.relativeClassName;
        }
        return new FqName(this.packageFqName.unsafe.fqName + "." + this.relativeClassName.unsafe.fqName);
    }

    /**
     * Package segments are joined with '/', class segments with '.'; a local class is wrapped in
     * backquotes.
     */
    public final String asString() {
        String relative = this.relativeClassName.unsafe.fqName;
        if (this.local) {
            relative = "`" + relative + "`";
        }
        if (this.packageFqName.unsafe.isRoot()) {
            return relative;
        }
        return this.packageFqName.unsafe.fqName.replace('.', '/') + "/" + relative;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassIdHolder)) {
            return false;
        }
        ClassIdHolder other = (ClassIdHolder) obj;
        return this.packageFqName.equals(other.packageFqName) && this.relativeClassName.equals(other.relativeClassName) && this.local == other.local;
    }

    @Override
    public int hashCode() {
        return (this.packageFqName.hashCode() * 31 + this.relativeClassName.hashCode()) * 31 + Boolean.hashCode(this.local);
    }

    @Override
    public String toString() {
        return asString();
    }
}
