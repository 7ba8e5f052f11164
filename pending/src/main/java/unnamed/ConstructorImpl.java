/*
 * Exposes a reflected constructor through the MemberAccessor contract: getMember returns the held
 * constructor, and getTypeParameters wraps each of its declared type variables in a
 * TypeVariableAnnotated, keeping declaration order.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Objects;

public final class ConstructorImpl extends MemberAccessor implements TypeParameterized {
    public Constructor constructor;

    @Override
    public final Member getMember() {
        return constructor;
    }

    public final ArrayList getTypeParameters() {
        TypeVariable[] typs = constructor.getTypeParameters();
        Objects.requireNonNull(typs);
        ArrayList arr2 = new ArrayList(typs.length);
        for (TypeVariable it : typs) {
            arr2.add(new TypeVariableAnnotated(it));
        }
        return arr2;
    }
}
