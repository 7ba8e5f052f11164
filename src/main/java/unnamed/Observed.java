/*
 * Marker interface extending MapperBase with no members of its own.
 */
package unnamed;

public interface Observed extends MapperBase {
}
