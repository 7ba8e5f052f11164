/*
 * Result2 that always reports OUT_VARIANCE and enabled, returns the mutable source field as its
 * value, and returns itself from withContext whatever parent is passed.
 */
package unnamed;

public final class OutVarianceProjection extends Result2 {
    public AbstractSimpleType source;

    @Override
    public Variance getVarianceType() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public AbstractKotlinType getSourceValue() {
        return source;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Result2 withContext(TypeSubstitutor2 parent) {
        return this;
    }
}
