/*
 * Resolves the type of a held int value to the int primitive type that the context's type factory
 * returns.
 */
package unnamed;

public final class IntegerTypeResolver extends ObjectHolderBase
{
    public IntegerTypeResolver(int value)
    {
        super(value);
    }

    @Override
    public final DeclarationSite getType(EvalContext context)
    {
        DeclarationSite primitiveType = context.getTypeFactory().getPrimitiveType(PrimitiveType.INT);
        return primitiveType;
    }
}
