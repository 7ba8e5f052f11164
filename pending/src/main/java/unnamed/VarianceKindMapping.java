/*
 * Builds a table from VarianceKind ordinals to switch case numbers once, in the static
 * initializer.
 */
package unnamed;

public abstract class VarianceKindMapping {
    public static final int[] $SwitchMap$unnamed$VarianceKind;

    // Maps enum ordinals to switch case labels
    static {
        // Sized by the number of enum values, and slots not set below stay 0. Each store ignores
        // NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
        // initialization.
        final int[] ordinals = new int[VarianceKind.values().length];
        try {
            final VarianceKind kind = VarianceKind.INVARIANT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            final VarianceKind kind = VarianceKind.INVARIANT;
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            final VarianceKind kind = VarianceKind.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VarianceKind = ordinals;
    }
}
