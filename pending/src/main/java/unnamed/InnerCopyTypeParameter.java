/*
 * Presents another type parameter under a different containing declaration and a shifted index.
 * Most queries are forwarded unchanged to the wrapped delegate. Only isReified, getIndex,
 * getContainingDeclaration2 and toString answer differently. Both delegate and
 * containingDeclaration must be set before any call.
 */
package unnamed;

import java.util.List;

public final class InnerCopyTypeParameter implements TypeParameterDescriptor {
    public TypeParameterDescriptor delegate;
    public DeclarationContainer containingDeclaration;
    public int indexOffset;

    @Override
    public TypeParameterDescriptor getOriginal() {
        return delegate.getOriginal();
    }

    @Override
    public boolean isReified() {
        // Reports reified whatever the delegate reports.
        return true;
    }

    @Override
    public boolean isCrossinline() {
        return delegate.isCrossinline();
    }

    @Override
    public Object accept(ActionDispatcher2 visitor, Object data) {
        return delegate.accept(visitor, data);
    }

    @Override
    public FactStore getFacts() {
        FactStore facts = delegate.getFacts();
        return facts;
    }

    @Override
    public Variance getVarianceKind() {
        Variance variance = delegate.getVarianceKind();
        return variance;
    }

    @Override
    public StreamingController withOptions() {
        // Returns the same object as getOriginal, namely the delegate's original.
        return delegate.getOriginal();
    }

    @Override
    public Annotations getAnnotations() {
        return delegate.getAnnotations();
    }

    @Override
    public int getIndex() {
        // The index is shifted past the outer parameters: an offset of 2 and a delegate index of 1
        // give 3.
        return indexOffset + delegate.getIndex();
    }

    @Override
    public CacheKey getName() {
        CacheKey name = delegate.getName();
        return name;
    }

    @Override
    public List getUpperBounds() {
        List upperBounds = delegate.getUpperBounds();
        return upperBounds;
    }

    @Override
    public FileInfo2 getContainingDeclaration2() {
        // This returns the stored container, not the delegate's.
        return containingDeclaration;
    }

    @Override
    public SessionSettings getTypeConstructor() {
        SessionSettings typeConstructor = delegate.getTypeConstructor();
        return typeConstructor;
    }

    @Override
    public String toString() {
        // The suffix lets a copy print distinctly from its delegate.
        return delegate + "[inner-copy]";
    }

    @Override
    public Name getSource() {
        Name source = delegate.getSource();
        return source;
    }

    @Override
    public ContentSource getContainingDeclaration() {
        // Unlike getContainingDeclaration2, this still reports the delegate's container.
        ContentSource containingDeclaration = delegate.getContainingDeclaration();
        return containingDeclaration;
    }
}
