/*
 * A two-argument function reference whose invoke chooses one of two type comparisons by kind,
 * casting the inherited receiver and both arguments before comparing.
 */
package unnamed;

import java.util.Objects;

public final class PairComparator extends FunctionReference implements CharClassRef {
    /**
     * Selects the branch in invoke: 0 takes the one-way loose test, and any other value takes the
     * strict comparator.
     */
    public final int kind;

    public PairComparator(int i, Object obj, Class owner, String name, String signature, int flags, int mask, int kind) {
        super(i, obj, owner, name, signature, flags, mask);
        this.kind = kind;
    }

    @Override // unnamed.CharClassRef
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RuleMatcher fastMatcher = (RuleMatcher) this.receiver;
                AbstractKotlinType kotlinType = (AbstractKotlinType) obj;
                AbstractKotlinType kotlinType2 = (AbstractKotlinType) obj2;
                Objects.requireNonNull(fastMatcher);
                Objects.requireNonNull(kotlinType);
                Objects.requireNonNull(kotlinType2);
                ConfigInterface.INSTANCE.getClass();
                // True only when the loose match holds from the first type to the second but not
                // back, so two types that loosely match each other give false.
                return (Comparators.INSTANCE.matchesLoose(kotlinType, kotlinType2) && !Comparators.INSTANCE.matchesLoose(kotlinType2, kotlinType)) ? Boolean.TRUE : Boolean.FALSE;
            default:
                SnapshotComparator comparator = (SnapshotComparator) this.receiver;
                AbstractKotlinType kotlinType3 = (AbstractKotlinType) obj;
                AbstractKotlinType kotlinType4 = (AbstractKotlinType) obj2;
                // Null arguments throw here, before the comparator runs.
                Objects.requireNonNull(kotlinType3);
                Objects.requireNonNull(kotlinType4);
                return comparator.matchesStrict(kotlinType3, kotlinType4) ? Boolean.TRUE : Boolean.FALSE;
        }
    }
}
