/*
 * Marker interface that combines the AnnotationSource and ClassSource contracts into a single
 * type.
 */
package unnamed;

public interface CompositeCallback extends AnnotationSource, ClassSource {
}
