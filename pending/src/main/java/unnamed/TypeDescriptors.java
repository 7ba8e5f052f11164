/*
 * Offers one shared ForwardingHandler per primitive kind (boolean, char, byte, short, int, float,
 * long and double) as static constants. Any subclass instance renders itself through
 * TypeUtil.toDescriptorString.
 */
package unnamed;

public abstract class TypeDescriptors {
    public static final ForwardingHandler booleanType = new ForwardingHandler(PrimitiveKind.BOOLEAN);
    public static final ForwardingHandler charType = new ForwardingHandler(PrimitiveKind.CHAR);
    public static final ForwardingHandler byteType = new ForwardingHandler(PrimitiveKind.BYTE);
    public static final ForwardingHandler shortType = new ForwardingHandler(PrimitiveKind.SHORT);
    public static final ForwardingHandler intType = new ForwardingHandler(PrimitiveKind.INT);
    public static final ForwardingHandler floatType = new ForwardingHandler(PrimitiveKind.FLOAT);
    public static final ForwardingHandler longType = new ForwardingHandler(PrimitiveKind.LONG);
    public static final ForwardingHandler doubleType = new ForwardingHandler(PrimitiveKind.DOUBLE);

    /**
     * Final, so no subclass can change the descriptor-string form.
     */
    @Override
    public final String toString() {
        return TypeUtil.toDescriptorString(this);
    }

}
