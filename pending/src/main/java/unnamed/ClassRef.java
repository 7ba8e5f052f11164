/*
 * Wraps a Java class and reports its names, equality and hash code without Kotlin reflection.
 * Names are built from the wrapped class alone. Anonymous classes get no names, and local classes
 * get only a simple name. Arrays of primitives get a looked-up component name with "Array"
 * appended, and other classes use a lookup with the Java name as fallback. A static block pairs a
 * fixed list of classes with their positions and hands the pairs to MapUtils.toMap.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A class wrapper whose names come from MediaUtils2 lookups, falling back to the plain Java names.
 */
public final class ClassRef implements KClass, ClassContainer
{
    /**
     * The wrapped class; every name, equality and hash result is derived from it, so it must be
     * set before any of those methods are called.
     */
    public Class jClass;
    
    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing both use Checks.getJavaObjectType, so they must stay consistent
        // with each other.
        return o instanceof ClassRef && Checks.getJavaObjectType(this).equals(Checks.getJavaObjectType((KClass)o));
    }
    
    @Override
    public final int hashCode() {
        return Checks.getJavaObjectType(this).hashCode();
    }
    
    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
    
    @Override
    public final String getLabel() {
        final Class jClass = this.jClass;
        // Anonymous and local classes have no qualified name here, so both fall through to the
        // null at the end.
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            String kotlinFqName;
            if (jClass.isArray()) {
                final Class<?> componentType = jClass.getComponentType();
                // Only primitive component types are looked up; for example, an int array is named
                // by the lookup result for "int" with "Array" appended.
                if (componentType.isPrimitive()) {
                    final String t = MediaUtils2.qualifiedNameOf(componentType.getName());
                    if (t != null) {
                        final String s = t + "Array";
                        if (s != null) {
                            kotlinFqName = s;
                            return kotlinFqName;
                        }
                    }
                }
                // Reached for object arrays and for primitive arrays whose component has no lookup
                // entry.
                kotlinFqName = "kotlin.Array";
            }
            else {
                kotlinFqName = MediaUtils2.qualifiedNameOf(jClass.getName());
                if (kotlinFqName == null) {
                    // Falls back to the Java canonical name when the lookup has no entry.
                    kotlinFqName = jClass.getCanonicalName();
                }
            }
            return kotlinFqName;
        }
        return null;
    }
    
    @Override
    public final String getValue() {
        final Class jClass = this.jClass;
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            final String simpleName = jClass.getSimpleName();
            // For a local class declared in a method, the name is the part of its simple name
            // after the method name and a dollar sign.
            final Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + '$');
            }
            // The same rule applies to a local class declared in a constructor.
            final Constructor<?> enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + '$');
            }
            // With neither an enclosing method nor a constructor, the part after a dollar sign is
            // used.
            return StringUtils.substringAfterDollar(simpleName);
        }
        else {
            if (!jClass.isArray()) {
                // Ordinary classes try the lookup first and fall back to the Java simple name.
                final String simpleName = MediaUtils2.simpleNameOf(jClass.getName());
                if (simpleName == null) {
                    return jClass.getSimpleName();
                }
                return simpleName;
            }
            else {
                final Class<?> componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    final String componentName = MediaUtils2.simpleNameOf(componentType.getName());
                    if (componentName != null) {
                        final String s = componentName + "Array";
                        if (s != null) {
                            return s;
                        }
                    }
                }
                // Object arrays, and primitive arrays without a looked-up name, both give "Array".
                return "Array";
            }
        }
    }
    
    @Override
    public final boolean isAvailable() {
        // Not supported here; it always throws.
        throw new UnsupportedOperation();
    }
    
    @Override
    public final boolean isEnabled() {
        throw new UnsupportedOperation();
    }
    
    static {
        // Pairs each listed class with its position, starting at 0, so the list order fixes each
        // index.
        final Iterable iterable = ArrayUtils.asList(new Class[] { Supplier.class, ValueMapper2.class, CharClassRef.class, DoubleClassRef.class, FloatClassRef.class, IntClassRef.class, Observed.class, ShortClassRef.class, Anchorable.class, NothingClassRef.class, ArrayClassRef.class, ListClassRef.class, MapClassRef.class, SetClassRef.class, CollectionClassRef.class, IterableClassRef.class, StringClassRef.class, ObservableRequester.class, ExtendedCallback.class, CaptureCallback.class, EnumClassRef.class, ThrowableClassRef.class, TwentyTwoArgFunction.class });
        // The initial capacity comes from CollectionUtils.sizeOrDefault applied to the class list.
        final ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
        int i = 0;
        for (final Object o : iterable) {
            // next is computed before the check, so i advances only after the pair is added.
            final int next = i + 1;
            // i goes negative only after int overflow, which stops the index from wrapping.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            final Class type = (Class) o;
            final Integer index = i;
            // For example, Supplier pairs with 0 and ValueMapper2 with 1, and
            // TwentyTwoArgFunction, the last of the 23 classes, pairs with 22.
            list.add(new ValuePair(type, index));
            i = next;
        }
        MapUtils.toMap(list);
    }
}
