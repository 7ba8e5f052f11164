/*
 * Compares through delegate, which must be set first: kind 0 orders by the int from
 * IntMapperAdapter in descending order (second minus first), other kinds use the Number returned
 * by ComparatorFunction.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public Object delegate;

    public ComparatorAdapter(int type) {
        this.kind = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        return switch (this.kind) {
            case 0:
                IntMapperAdapter adapter = (IntMapperAdapter)this.delegate;
                yield adapter.mapToInt(second) - adapter.mapToInt(first);
            default:
                ComparatorFunction func = (ComparatorFunction)this.delegate;
                yield ((Number)func.invoke(first, second)).intValue();
        };
    }
}
