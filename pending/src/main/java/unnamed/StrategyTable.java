/*
 * Holds a shared two-element array of strategies: PRIMARY, then SECONDARY.
 */
package unnamed;

public abstract class StrategyTable {
    public static final Strategy[] strategies = {Strategies.PRIMARY, Strategies.SECONDARY};
}
