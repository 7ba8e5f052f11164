/*
 * Divides an int by ten as a double, so 25 becomes 2.5.
 */
package unnamed;

import java.util.function.IntToDoubleFunction;

public final class PercentMapper implements IntToDoubleFunction {

    @Override
    public final double applyAsDouble(int operand) {
        return operand / 10.0;
    }
}
