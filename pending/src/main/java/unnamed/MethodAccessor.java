/*
 * Holds a getter and a setter Method; its signature is computed from the getter alone.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodAccessor extends BaseContent {
    public Method getterMethod;
    public Method setterMethod;

    @Override
    public final String getSignature() {
        return ClampUtil.methodSignature(getterMethod);
    }
}
