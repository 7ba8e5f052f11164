/*
 * Keeps a single shared TypeFactory over a content source labelled "FallbackBuiltIns", initialized
 * during class loading, that reports AppContext2.PACKAGE_PROVIDER as its package provider.
 */
package unnamed;

public final class FallbackBuiltIns
extends TypeFactory {
    public static final FallbackBuiltIns INSTANCE;

    static {
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new ContentSource("FallbackBuiltIns"));
        // initialize runs before INSTANCE is assigned, so no reader ever gets an uninitialized
        // factory.
        fallbackBuiltIns.initialize();
        INSTANCE = fallbackBuiltIns;
    }

    public FallbackBuiltIns(ContentSource contentSource) {
        super(contentSource);
    }

    @Override
    public final d33 getPackageProvider() {
        return AppContext2.PACKAGE_PROVIDER;
    }
}
