/*
 * Declares one getter, getSource, which returns an AbstractKotlinType for the implementer.
 */
package unnamed;

public interface SourceProvider {
    public AbstractKotlinType getSource();
}
