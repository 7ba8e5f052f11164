/*
 * Resolves a type descriptor by converting it in typeSystem, remapping it through projection with
 * invariant variance, and wrapping the result.
 */
package unnamed;

public final class TypeRefiner extends UtilityHelpers {
    public TypeSystemContext typeSystem;
    public TypeRemapper projection;

    @Override
    public final ResolvedType resolveFunctionDescriptor(BaseRequestQueue bq, TypeDescriptor td) {
        TypeSystemContext ts = this.typeSystem;
        MappedType result = ts.wrapType(this.projection.remap(ts.convertType(td), VarianceKind.INVARIANT));
        return result;
    }
}
