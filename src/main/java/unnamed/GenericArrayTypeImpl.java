/*
 * Implements GenericArrayType around a component type: it equals any GenericArrayType whose
 * component type is equal, its hash is the component's hash, and its name is the component's
 * string plus "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {
    public Type componentType;

    public final boolean equals(Object o) {
        boolean z = o instanceof GenericArrayType;
        if (z) {
            return this.componentType.equals(((GenericArrayType)o).getGenericComponentType());
        }
        return false;
    }

    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final String getTypeName() {
        Type type = this.componentType;
        return ClassFinder.typeToString(type) + "[]";
    }

    public final int hashCode() {
        Type type = this.componentType;
        return type.hashCode();
    }

    public final String toString() {
        return this.getTypeName();
    }
}
