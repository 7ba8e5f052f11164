/*
 * Creates sessions of its own type, and the kind chosen at construction decides both the kind of
 * each created instance and whether isCached reports true.
 */
package unnamed;

public final class KindedFactory extends FactoryBase {
    /**
     * 0 gives uncached instances and any other value cached ones. create() folds every non-zero
     * kind to 1.
     */
    public final int kind;

    public KindedFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.FactoryBase
    public final DelegatingSession create(AbstractSimpleType abstractSimpleType) {
        switch (this.kind) {
            case 0:
                KindedFactory kindedFactory = new KindedFactory(0);
                kindedFactory.simpleType = abstractSimpleType;
                return kindedFactory;
            default:
                KindedFactory kindedFactory2 = new KindedFactory(1);
                kindedFactory2.simpleType = abstractSimpleType;
                return kindedFactory2;
        }
    }

    @Override // unnamed.FactoryBase
    public final boolean isCached() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
