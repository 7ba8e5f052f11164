/*
 * At class initialisation, searches Throwable's public methods for the one named addSuppressed
 * that takes a single Throwable parameter, and keeps it in addSuppressedMethod. The field stays
 * null if no method matches.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression
{
    public static final Method addSuppressedMethod;

    static
    {
        Method[] methods = Throwable.class.getMethods();

        Method addSuppressed = null;
        methods.getClass();
        int length = methods.length;
        // look up Throwable.addSuppressed(Throwable)
        for (int i2 = 0; i2 < length; i2++)
        {
            Method candidate = methods[i2];
            if (ir1.b(candidate.getName(), "addSuppressed"))
            {
                Class[] methodParams = candidate.getParameterTypes();
                methodParams.getClass();
                // The length check guards the index: a method of any other arity compares null
                // against Throwable.class and is skipped.
                if (ir1.b(methodParams.length == 1 ? methodParams[0] : null, Throwable.class))
                {
                    addSuppressed = candidate;
                    // Stopping here keeps the first matching method.
                    break;
                }
            }
        }

        addSuppressedMethod = addSuppressed;

        int length2 = methods.length;
        for (int i = 0; i < length2 && !ir1.b(methods[i].getName(), "getSuppressed"); i++)
        {
        }
    }
}
