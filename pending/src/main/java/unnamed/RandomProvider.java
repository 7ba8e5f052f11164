/*
 * Base for subclasses that supply a Random, passing 0 to BaseRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomProvider extends BaseRandom {
    public abstract Random random();

    public RandomProvider() {
        super(0);
    }
}
