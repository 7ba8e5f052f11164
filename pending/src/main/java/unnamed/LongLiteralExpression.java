/*
 * A constant expression holding a long. Its type resolves to the built-in LONG primitive, and
 * toString prints the value followed by ".toLong()".
 */
package unnamed;

public final class LongLiteralExpression extends ConstantValueBase {
    public LongLiteralExpression(long value) {
        super(value);
    }

    @Override
    public final TypeDescriptor resolveType(EvalContext context) {
        // Both getClass calls throw NullPointerException on a null context or null built-ins
        // before any lookup.
        context.getClass();
        BuiltInTypes builtIns = context.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveKind.LONG);
    }

    @Override
    public final String toString() {
        // The stored value is read through Number, so it must be a Number; 5 prints as 5.toLong().
        return ((Number) this.value).longValue() + ".toLong()";
    }
}
