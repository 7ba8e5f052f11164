package unnamed;

public final class ValueMatcher
implements ValueMapper2 {
    public final int mode;
    public FqName value;

    public ValueMatcher(int n) {
        this.mode = n;
    }

    @Override
    public final Object map(Object object) {
        // Mode 0 looks value up in an AnnotationSet; any other mode treats the input as a
        // FqName. Both fail fast with NullPointerException on null input.
        switch (this.mode) {
            default: {
                FqName qualifiedName = (FqName)object;
                qualifiedName.getClass();
                return !qualifiedName.unsafe.isRoot() && qualifiedName.parent().equals(this.value);
            }
            case 0: {
                AnnotationSet annotationSet = (AnnotationSet)object;
                annotationSet.getClass();
                return annotationSet.lookup(this.value);
            }
        }
    }
}
