/*
 * Defines one shared reflected property, OUTER_CLASS_ID, whose get reads getOuterClassId from a
 * ClassIdHolder receiver; any other receiver type makes the cast throw.
 */
package unnamed;

public final class OuterClassIdProperty extends ReflectedProperty {
    public static final OuterClassIdProperty OUTER_CLASS_ID = new OuterClassIdProperty(ClassIdHolder.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object receiver) { return ((ClassIdHolder) receiver).getOuterClassId(); }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
