/*
 * Final subclass adding nothing to BaseComponent; instances behave exactly as the base class does.
 */
package unnamed;

public final class EmptyComponent extends BaseComponent {}
