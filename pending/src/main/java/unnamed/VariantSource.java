/*
 * Package fragment that stores a fixed integer variant alongside the context and qualified name.
 */
package unnamed;

public final class VariantSource extends PackageFragment {

    public final int variant;

    public VariantSource(EvalContext context, FqName fqName, int variant) {
        super(context, fqName);
        this.variant = variant;
    }

    @Override
    public final DataProvider createRenderer() {
        return DataProviders.DEFAULT;
    }
}
