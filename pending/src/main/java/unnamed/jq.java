/*
 * Wraps a value in the base class's field and tags it with a kind set by the constructor used: 0
 * for the Object constructor, 1 for double and 2 for float. The kind chooses both the type taken
 * from the context's type table and the text form of the value.
 */
package unnamed;

public final class jq extends wc0 {
    public final int kind;

    public jq(Object obj) {
        super(obj);
        this.kind = 0;
    }

    @Override // unnamed.wc0
    public final h32 a(bj2 context) {
        // Kind 0 maps to BOOLEAN, 1 to DOUBLE and any other kind to FLOAT. The getClass calls only
        // force null checks on the context and its table.
        int i = this.kind;
        if (i == 0) {
            context.getClass();
            x22 types = context.h();
            types.getClass();
            return types.t(x53.BOOLEAN);
        } else if (i == 1) {
            context.getClass();
            x22 types = context.h();
            types.getClass();
            return types.t(x53.DOUBLE);
        } else {
            context.getClass();
            x22 types = context.h();
            types.getClass();
            return types.t(x53.FLOAT);
        }
    }

    @Override // unnamed.wc0
    public String toString() {
        int i = this.kind;
        Object obj = this.a;
        // Kind 0 falls through to the base text. For example, a float 1.5 prints as 1.5.toFloat().
        if (i == 1) {
            return ((Number) obj).doubleValue() + ".toDouble()";
        } else if (i != 2) {
            return super.toString();
        } else {
            return ((Number) obj).floatValue() + ".toFloat()";
        }
    }

    public jq(double d) {
        super(Double.valueOf(d));
        this.kind = 1;
    }

    public jq(float f) {
        super(Float.valueOf(f));
        this.kind = 2;
    }
}
