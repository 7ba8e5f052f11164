/*
 * Arithmetic modulo 929 through shared lookup tables. The static block fills powers of 3 and their
 * inverse logs, builds zero and one as AdvancedFocusItem values, then publishes the single
 * INSTANCE. multiply and inverse add or negate logs modulo 928, so operands must lie in 0..928.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PrimeFieldTables {
    public static final PrimeFieldTables INSTANCE;
    public int[] logs;
    public int[] powers;
    public AdvancedFocusItem zero;
    public AdvancedFocusItem one;

    static {
        PrimeFieldTables tables = new PrimeFieldTables();
        tables.powers = new int[929];
        tables.logs = new int[929];
        int value = 1;
        for (int i = 0; i < 929; i++) {
            tables.powers[i] = value;
            value = (value * 3) % 929;
        }
        // Stops before 928 because powers[928] is 3^928 = 1 again, which would overwrite logs[1] =
        // 0.
        for (int i = 0; i < 928; i++) {
            tables.logs[tables.powers[i]] = i;
        }
        tables.zero = new AdvancedFocusItem(tables, new int[]{0});
        tables.one = new AdvancedFocusItem(tables, new int[]{1});
        // Orders the table writes before INSTANCE becomes visible to other threads.
        VarHandle.storeStoreFence();
        INSTANCE = tables;
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        return this.powers[928 - this.logs[value]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] powers = this.powers;
        int[] logs = this.logs;
        return powers[(logs[a] + logs[b]) % 928];
    }
}
