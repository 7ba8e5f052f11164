/*
 * Reports as its name the signature that ClampUtil.methodSignature builds from the held reflected
 * method.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodSignatureHolder extends MediaUtils2 {
    public Method method;

    @Override
    public final String getName() {
        return ClampUtil.methodSignature(method);
    }
}
