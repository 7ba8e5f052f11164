package unnamed;

/**
 * Constant value holding a string; printed in double quotes.
 */
public final class QuotedStringValue extends wc0 {

    public QuotedStringValue(Object value) {
        super(value);
    }

    @Override
    public final h32 a(EvalContext module) {
        return module.getTypeProvider().getStringType();
    }

    @Override
    public final String toString() {
        return
        ConstantNames.appendAndBuild(new StringBuilder("\""), (String) a, '"');
    }

}
