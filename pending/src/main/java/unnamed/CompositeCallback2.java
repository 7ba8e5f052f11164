/*
 * Joins the Descriptor2 and MapperBase contracts into one type without adding members.
 */
package unnamed;

public interface CompositeCallback2 extends Descriptor2, MapperBase {
}
