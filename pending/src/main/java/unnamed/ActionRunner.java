/*
 * Mapper that treats its input as a TypeSubstitutor2, rejects a null input through getClass(),
 * runs the Name held in target and returns null. Every kind value takes the same path.
 */
package unnamed;

public final class ActionRunner implements ValueMapper2 {
    /**
     * Must be assigned before map is called, since map invokes run on it without a check.
     */
    public Name target;
    public final int kind;

    public ActionRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object target) {
        // A non-null input of any other type throws ClassCastException here.
        TypeSubstitutor2 typeSubstitutor2 = (TypeSubstitutor2) target;
        switch (kind) {
            case 0:
                typeSubstitutor2.getClass();
                this.target.run();
                break;
            default:
                typeSubstitutor2.getClass();
                this.target.run();
                break;
        }
        return null;
    }
}
