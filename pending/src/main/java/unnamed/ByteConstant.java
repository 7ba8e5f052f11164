/*
 * Holds a byte constant. Evaluating it gives the byte primitive type from the context's type
 * factory, whatever the value, and printing it gives the integer value with a .toByte() suffix.
 */
package unnamed;

public final class ByteConstant extends ObjectHolderBase {
    public ByteConstant(byte b) {
        super(b);
    }

    @Override
    public final AbstractKotlinType evaluate(EvalContext evalContext) {
        evalContext.getClass();
        TypeFactory typeFactory = evalContext.getTypeFactory();
        typeFactory.getClass();
        return typeFactory.getPrimitiveType(PrimitiveType.BYTE);
    }

    @Override
    public final String toString() {
        // Widening through intValue keeps the sign, so a held -3 prints as -3.toByte().
        return new StringBuilder().append(((Number) ((ObjectHolderBase) this).value).intValue()).append(".toByte()").toString();
    }
}
