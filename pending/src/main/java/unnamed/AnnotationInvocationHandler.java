/*
 * Answers method calls made on an annotation proxy from fields that must be set before the proxy
 * is used. annotationType returns the stored class, while hashCode and toString come from lazily
 * computed values. A one-argument equals compares the other annotation member by member. Any other
 * name is looked up in the values map, which is keyed by member name, and a name with no entry
 * raises UnsupportedOperation.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnnotationInvocationHandler implements InvocationHandler {
    public Class annotationType;
    public Map values;
    public SynchronizedLazy toStringValue;
    public SynchronizedLazy hashCodeValue;
    public List memberMethods;


    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class annotationType = this.annotationType;
        Map values = this.values;
        SynchronizedLazy toStringValue = this.toStringValue;
        SynchronizedLazy hashCodeValue = this.hashCodeValue;
        List methods = this.memberMethods;
        String name = method.getName();

        if (name != null) {
            int hash = name.hashCode();
            // Each hash constant is followed by an equals check on the name, so a hash match alone
            // never picks a branch. Names that match none of these fall through to the equals and
            // map checks below.
            if (hash != -1776922004) {
                if (hash != 147696667) {
                    if (hash == 1444986633 && name.equals("annotationType")) {
                        return annotationType;
                    }
                } else if (name.equals("hashCode")) {
                    // The lazy value is computed on first use and read through Number, so it must
                    // hold a numeric value.
                    return ((Number) hashCodeValue.getValue()).intValue();
                }
            } else if (name.equals("toString")) {
                return (String) toStringValue.getValue();
            }
        }

        // Only an equals call with exactly one argument is treated as annotation equality; any
        // other arity goes on to the map lookup below.
        if (ValueChecks.areEqual(name, "equals") && args != null && args.length == 1) {
            Object other = ArgsConverter.single(args);
            Annotation otherAnnotation = other instanceof Annotation ? (Annotation) other : null;
            // The other object must be an Annotation whose type, turned into a Java class through
            // Checks, equals annotationType. A non-annotation or a different type gives false.
            if (ValueChecks.areEqual(otherAnnotation != null ? Checks.javaClass(Checks.annotationClass(otherAnnotation)) : null, annotationType)) {
                // Same annotation type: every member value must match, arrays by content
                if (methods == null || !methods.isEmpty()) {
                    Iterator iterator = methods.iterator();

                    while (iterator.hasNext()) {
                        Method member = (Method) iterator.next();
                        Object expected = values.get(member.getName());
                        // Each member is invoked reflectively on the other annotation, so an
                        // exception from that call propagates out of equals.
                        Object actual = member.invoke(other);
                        boolean equal;
                        // The runtime array type of the expected value picks the Arrays.equals
                        // overload, and the actual value is cast to the same type. For example,
                        // two distinct int[]{1, 2} arrays compare equal by content.
                        if (expected instanceof boolean[]) {
                            equal = Arrays.equals((boolean[]) expected, (boolean[]) actual);
                        } else if (expected instanceof char[]) {
                            equal = Arrays.equals((char[]) expected, (char[]) actual);
                        } else if (expected instanceof byte[]) {
                            equal = Arrays.equals((byte[]) expected, (byte[]) actual);
                        } else if (expected instanceof short[]) {
                            equal = Arrays.equals((short[]) expected, (short[]) actual);
                        } else if (expected instanceof int[]) {
                            equal = Arrays.equals((int[]) expected, (int[]) actual);
                        } else if (expected instanceof float[]) {
                            equal = Arrays.equals((float[]) expected, (float[]) actual);
                        } else if (expected instanceof long[]) {
                            equal = Arrays.equals((long[]) expected, (long[]) actual);
                        } else if (expected instanceof double[]) {
                            equal = Arrays.equals((double[]) expected, (double[]) actual);
                        } else if (expected instanceof Object[]) {
                            equal = Arrays.equals((Object[]) expected, (Object[]) actual);
                        } else {
                            equal = ValueChecks.areEqual(expected, actual);
                        }
                        // The first mismatching member returns false; true is reached only after
                        // every member has matched.
                        if (!equal) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else if (values.containsKey(name)) {
            // The stored value is returned straight from the map.
            return values.get(name);
        } else {
            // A null args array is reported as an empty list in the message.
            throw new UnsupportedOperation("Method is not supported: " + method + " (args: " + ArgsConverter.toList(args != null ? args : new Object[0]) + ')');
        }
    }
}
