/*
 * Supplier whose result depends on kind, and host must be set before create is called. Kind 0
 * returns the container's current resolved type. When there is none, it builds a type from the
 * same container using TypeUtil.FALLBACK. Any other kind asks ClassFinder for a result with host
 * and the flag false.
 */
package unnamed;

public final class ProviderFactory2 implements Supplier {
    public final int kind;

    public BundleServiceImpl host;

    public ProviderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        BundleService bundleService = this.host;

        switch (kind) {
            case 0:
                ResolvedType resolvedType = bundleService.owner().container().currentType();

                // A null current type is the only case that falls back to building a type.
                if (resolvedType == null) {
                    return KeyframeParser2.create(bundleService.owner().container(), TypeUtil.FALLBACK);
                } else {
                    return resolvedType;
                }

            default:
                return ClassFinder.find(bundleService, false);
        }
    }
}
