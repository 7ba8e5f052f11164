/*
 * Base for callables that wrap a reflective Method with a fixed parameter list. It caches the
 * method's return type as the result type, reports no member and no varargs, and gives subclasses
 * a length check on argument arrays before they invoke.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectiveCallable implements Callable2
{
    public final Method method;
    public final List parameters;
    public final Class returnType;

    public ReflectiveCallable(Method method, List list)
    {
        this.method = method;
        parameters = list;
         returnType = method.getReturnType();
    }

    @Override
    public final List getParameters()
    {
        return parameters;
    }

    @Override
    public final Member getMember()
    {
        return null;
    }

    @Override
    public final boolean isVarArgs()
    {
        return false;
    }

    public final void checkArgCount(Object aobj[])
    {
        // A null argument array throws NullPointerException here, before any count is compared.
        aobj.getClass();
        // Only an exact count passes; both too many and too few arguments are reported.
        if(parameters.size() != aobj.length)
        {
            StringBuilder builder = new StringBuilder("Callable expects ").append(parameters.size()).append(" arguments, but ");
            ErrorHandler.reportError(DeviceNameUtil.buildMessage(aobj.length, " were provided.", builder));
        }
    }

    @Override
    public final Type getResultType()
    {
        return returnType;
    }
}
