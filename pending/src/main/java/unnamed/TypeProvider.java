/*
 * Supplies a KotlinType together with a TypeIdentifier projection.
 */
package unnamed;

public interface TypeProvider {
    KotlinType getType();

    TypeIdentifier getProjection();
}
