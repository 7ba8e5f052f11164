/*
 * Abstract coroutine that reports a fixed type id of 2 through getTypeId and, while it has no
 * completion, renders itself as a lambda in toString.
 */
package unnamed;

public abstract class TypedBaseState
        extends AbstractCoroutine implements FunctionWithArity {

    public final int typeId;

    public TypedBaseState(Continuation parentContext) {
        super(parentContext);
        typeId = 2;
    }

    @Override
    public final int getTypeId() { return typeId; }

    @Override
    public final String toString() {
        // Without a completion, describe this as a lambda.
        if (completion == null) {
            return LambdaRenderer.INSTANCE.render(this);
        }
        return super.toString();
    }
}
