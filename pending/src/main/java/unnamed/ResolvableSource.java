/*
 * Marks a ValueSupplier as resolvable, adding no members of its own.
 */
package unnamed;

public interface ResolvableSource extends ValueSupplier {

}
