/*
 * Declares one check for whether two type nodes are equivalent.
 */
package unnamed;

public interface TypeEqualityChecker
{
    boolean areEquivalent(TypeNode first, TypeNode second);
}
