/*
 * Abstract AttributeBase subclass that adds no members of its own.
 */
package unnamed;

public abstract class AbstractFocusBase extends AttributeBase {
}
