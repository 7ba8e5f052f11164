/*
 * Type token wrapping a raw class: it reports that class as its Java type and carries no
 * annotations.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassTypeToken extends TypeBase {

  public Class rawClass;

  @Override
  public final Type getJavaType() {
    return rawClass;
  }

  @Override
  public final Collection getAnnotations() {
    return EmptyLists.EMPTY;
  }
}
