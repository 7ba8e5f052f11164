/*
 * A three-valued enum whose count() returns the fixed codes 0, 1 and 2 for TRUE, FALSE and NULL.
 */
package unnamed;

public enum Tristate implements CountProvider {
    TRUE(0),
    FALSE(1),
    NULL(2);
    
    public final int value;

    Tristate(int value2) {
        this.value = value2;
    }

    @Override
    public final int count() {
        return this.value;
    }
}
