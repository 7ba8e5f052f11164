/*
 * Exposes an annotation's value arguments as a map read through a delegated property; the
 * constructor only forwards its arguments to LazyType.
 */
package unnamed;

import java.util.Map;

/**
 * Holds the lazily computed value arguments of an annotation.
 */
public final class AnnotationValueHolder extends LazyType {

  public static final PropertyRef[] $$delegatedProperties = {
      LazyServiceLoader.SERVICE.wrapProperty(new ReflectedProperty(AnnotationValueHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0))
  };

  public ScopeCache value;

  public AnnotationValueHolder(ResourceHolder c, AnnotationElement annotation, FqName fqName) {
    super(c, annotation, fqName);
  }

  @Override
  public final Map getAllValueArguments() {
    // Reads the delegate held in value through entry 0 of $$delegatedProperties, which describes
    // this very getter.
    return (Map) UtilityHelpers.getDelegateValue(this.value, $$delegatedProperties[0]);
  }
}
