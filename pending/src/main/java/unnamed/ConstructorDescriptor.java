/*
 * Names the set constructor in the form <init>(…)V, joining its parameter types with no separator;
 * constructor must be set before getName is called.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorDescriptor extends Assertions {
    public Constructor constructor;

    @Override
    public final String getName() {
        Class[] parameterTypes = constructor.getParameterTypes();
        return ArgsConverter.joinToString(parameterTypes, "", "<init>(", ")V", ConversionKind.CLASS_TYPE_NAME, 24);
    }
}
