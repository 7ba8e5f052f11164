/*
 * Class descriptor for a class that could not be found; toString renders it as "class <name> (not
 * found)". Almost every query returns a fixed answer: kind CLASS, modality FINAL, no companion,
 * empty sealed subclasses and annotations, null primary constructor and value-class
 * representation, and false for every is* flag except isLoaded. Only isLoaded, supertypes and
 * typeConstructor come from fields that the creator sets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UnresolvedClassDescriptor extends ClassDescriptorBase {
    public boolean isLoaded;
    /**
     * Returned directly by getSupertypes without a copy, so any change a caller makes to the list
     * shows through here.
     */
    public ArrayList supertypes;
    public ClassTypeConstructor typeConstructor;

    @Override
    public final ClassDescriptor getCompanion() {
        return ClassDescriptorConstants.NONE;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return CollectionConstants.EMPTY;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final List getSupertypes() {
        return this.supertypes;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        // Both this method and getPrimaryConstructor return null, so callers must handle an absent
        // value.
        return null;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isLoaded() {
        return this.isLoaded;
    }

    @Override
    public final PrimaryConstructor getPrimaryConstructor() {
        return null;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    /**
     * kotlinTypeRefiner is ignored; this returns the same Visibilities.PUBLIC value as
     * getConstructor.
     */
    @Override
    public final DataProvider getRefineContext(TypeSubstitutor kotlinTypeRefiner) {
        return Visibilities.PUBLIC;
    }

    @Override
    public final boolean isCompanion() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isInterface() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final Annotations getAnnotations() {
        return AnnotationConstants.EMPTY;
    }

    @Override
    public final DataProvider getConstructor() {
        return Visibilities.PUBLIC;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public final String toString() {
        // getName comes from the superclass; for example, the name Foo gives "class Foo (not
        // found)".
        return "class " + getName() + " (not found)";
    }

    /**
     * The arguments go to ClassDescriptorBase unchanged; the three fields stay false, null and
     * null until they are set.
     */
    public UnresolvedClassDescriptor(ContentSource name, FileInfo2 container, CacheKey containerSource, SessionSettings storageManager) {
        super(name, container, containerSource, storageManager);
    }
}
