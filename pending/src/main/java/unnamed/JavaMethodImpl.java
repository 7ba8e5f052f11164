/*
 * Wraps a java.lang.reflect.Method so the inherited MemberAccessor logic can work on it. getMember
 * exposes the method. Value parameters come from the inherited createValueParameters, which gets
 * the generic types, the per-parameter annotations and the varargs flag. Type parameters are
 * wrapped one by one.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public final class JavaMethodImpl extends MemberAccessor implements TypeParameterized {
    public Method method;

    @Override
    public final Member getMember() {
        return this.method;
    }

    public final List getValueParameters() {
        Method m = this.method;
        Type[] types = m.getGenericParameterTypes();
        Annotation[][] annotationTypes = m.getParameterAnnotations();
        return this.createValueParameters(types, annotationTypes, m.isVarArgs());
    }

    @Override
    public final ArrayList getTypeParameters() {
        TypeVariable<Method>[] tvArray = this.method.getTypeParameters();
        // The list is presized to the type-variable count and filled in declaration order; a
        // non-generic method yields an empty list.
        ArrayList tParamsList = new ArrayList(tvArray.length);
        for (TypeVariable<Method> typeVariable : tvArray) {
            tParamsList.add(new TypeVariableAnnotated(typeVariable));
        }
        return tParamsList;
    }
}
