/*
 * Wraps a reflective TypeVariable so its declared annotations can be read through
 * AnnotationSource; equality and hashing follow the wrapped variable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableAnnotated extends BaseTypeToken implements AnnotationSource, CompositeCallback {
    public TypeVariable value;

    public TypeVariableAnnotated(final TypeVariable value) {
        this.value = value;
    }

    @Override
    public final ReflectAnnotation getAnnotation(final p91 fqName) {
        final TypeVariable value = this.value;
        ReflectAnnotation n = null;
        AnnotatedElement annotatedElement;
        // Annotations are reachable only when the TypeVariable at runtime is also an
        // AnnotatedElement; otherwise, or with a null annotation array, the result is null.
        if (value instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement)value;
        } else {
            annotatedElement = null;
        }
        if (annotatedElement != null) {
            final Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                n = EqualityUtil.findAnnotation(declaredAnnotations, fqName);
            }
        }
        return n;
    }

    @Override
    public final boolean equals(final Object o) {
        // Only another TypeVariableAnnotated can match; the two wrapped values are compared
        // through ir1.b.
        return o instanceof TypeVariableAnnotated && ir1.b(this.value, ((TypeVariableAnnotated)o).value);
    }

    @Override
    public final Collection getAnnotations() {
        final TypeVariable value = this.value;
        AnnotatedElement annotatedElement;
        // Same AnnotatedElement check as getAnnotation, but the fallback is the shared
        // EmptyLists.INSTANCE instead of null.
        if (value instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement)value;
        }
        else {
            annotatedElement = null;
        }
        if (annotatedElement != null) {
            final Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                return EqualityUtil.getAnnotations(declaredAnnotations);
            }
        }
        return EmptyLists.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped variable, so wrappers around the same variable share one hash.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return TypeVariableAnnotated.class.getName() + ": " + this.value;
    }

    /**
     * Leaves value null, so it must be assigned before hashCode is called.
     */
    public TypeVariableAnnotated() {}
}
