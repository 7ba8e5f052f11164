/*
 * Passes map and unmap straight to the delegate DoubleFunction, which has to be assigned before
 * use.
 */
package unnamed;

public final class DoubleMapAdapter extends TransformMapper {
    public DoubleFunction delegate;

    @Override
    public final double map(double v) {
        return delegate.map(v);
    }

    @Override
    public final double unmap(double v) {
        return delegate.unmap(v);
    }

    public DoubleMapAdapter(int type) {
        super(type);
    }
}
