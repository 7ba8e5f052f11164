/*
 * Joins the string forms of iterator items into a StringBuilder, placing the separator between
 * them. The kind 0 constants FOLD and HINGE keep their name in separator and return it from
 * toString; other kinds fall back to Object's toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class TextJoiner {

    public static final TextJoiner HINGE;
    public static final TextJoiner FOLD;

    public final int kind;
    public String separator;

    public TextJoiner(String separator, int kind) {
        this.kind = kind;
        // only a joiner (kind 1) requires a separator
        if (kind == 1 && separator == null) throw new NullPointerException();
        this.separator = separator;
    }

    public TextJoiner() {
        this.kind = 1;
    }

    public void appendTo(StringBuilder appendable, Iterator parts) {
        try {
            // The separator goes only between items; for example, a, b, c with ", " give "a, b,
            // c". An empty iterator appends nothing, and a null item throws NullPointerException.
            if (parts.hasNext()) {
                Object next = parts.next();
                Objects.requireNonNull(next);
                ((Appendable) appendable).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (parts.hasNext()) {
                    ((Appendable) appendable).append((CharSequence) this.separator);
                    Object val = parts.next();
                    Objects.requireNonNull(val);
                    ((Appendable) appendable).append(val instanceof CharSequence ? (CharSequence) val : val.toString());
                }
            }
        } catch (IOException e) {
            // Appendable's append declares IOException; StringBuilder does not throw it, so the
            // catch only rethrows it unchecked.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
               return  this.separator;
            default:
                return super.toString();
        }
    }

    static {
        FOLD = new TextJoiner("FOLD", 0);
        HINGE = new TextJoiner("HINGE", 0);
    }
}
