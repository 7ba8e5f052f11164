/*
 * Runs one of two named checks on a function descriptor, chosen by kind. Kind 0 passes when the
 * second value parameter's type relates, by a subtype test, to a type built from a class found
 * through that parameter's context. Kind 1 passes only when no value parameter has a vararg
 * element type or passes ReflectionUtils.isAllTrue. getName gives the message for each kind, and
 * describe hands both kinds to Diagnostics.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PropertyTypeChecker implements NamedResolver {
    public static final PropertyTypeChecker FIRST_PARAM;
    public static final PropertyTypeChecker VARARGS;
    public final int kind;

    static {
        PropertyTypeChecker propertyTypeChecker = new PropertyTypeChecker(0);
        FIRST_PARAM = propertyTypeChecker;
        VARARGS = new PropertyTypeChecker(1);
    }

    public PropertyTypeChecker(int i) {
        this.kind = i;
    }

    @Override
    public final String getName() {
        // Every kind other than 0 gets the varargs message.
        switch (this.kind) {
            case 0:
                return "second parameter must be of type KProperty<*> or its supertype";
            default:
                return "should not have varargs or parameters with default values";
        }
    }

    @Override
    public final boolean matches(os1 functionDescriptor) {
        boolean result = false;
        switch (this.kind) {
            case 0: {
                // Reads index 1 of p0(), so the descriptor must have at least two entries there;
                // with fewer, get(1) throws.
                ValueParam valueParam = (ParamDescriptor) functionDescriptor.p0().get(1);
                DebugCallbackAdapter debugCallbackAdapter = Markers.INSTANCE;
                valueParam.getClass();
                int iFinds = ReflectionUtils.DEFAULT_FLAGS;
                EvalContext evalContextCreateContext = ContextFactory.createContext(valueParam);
                evalContextCreateContext.getClass();
                ClassResult classResultFind = ClassFinder.find(evalContextCreateContext, ServiceLocator3.ROOT);
                AbstractSimpleType typeFor;
                // When ClassFinder finds no class, typeFor stays null and the check returns false.
                if (classResultFind == null) {
                    typeFor = null;
                } else {
                    Annotations2.INSTANCE.getClass();
                    Annotations2 annotations = Annotations2.EMPTY;
                    List params = classResultFind.getMetadata().getParams();
                    // The built type is the found class applied to a projection of its first type
                    // parameter, with empty annotations.
                    TypeParam typeParam = (TypeParam) CollectionUtil.first(params);
                    typeFor = MediaUtils.createTypeFor(annotations, classResultFind, ir1.N(new ParamProjection(typeParam)));
                }
                if (typeFor != null) {
                    AbstractKotlinType type = valueParam.getType();
                    type.getClass();
                    TypeIdentifier typeIdentifierIdentify = g44.h(type, false);
                    // The result is ServiceLocator2's subtype test between the built type and the
                    // identified type of the parameter.
                    result = ServiceLocator2.instance.isSubtype(typeFor, typeIdentifierIdentify);
                }
                return result;
            }
            default: {
                List valueParameters = functionDescriptor.p0();
                valueParameters.getClass();
                // An empty parameter list passes at once.
                if (!valueParameters.isEmpty()) {
                    Iterator it = valueParameters.iterator();
                    while (it.hasNext()) {
                        ParamDescriptor parameterDescriptor = (ParamDescriptor) it.next();
                        parameterDescriptor.getClass();
                        // The first parameter that passes isAllTrue or has a vararg element type
                        // makes the method return the still-false result; only a full scan without
                        // such a parameter reaches return true.
                        if (!ReflectionUtils.isAllTrue(parameterDescriptor) && parameterDescriptor.varargElementType == null) {
                            continue;
                        }
                        return result;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final String describe(os1 functionDescriptor) {
        // Both kinds produce the same description.
        switch (this.kind) {
            case 0:
                return Diagnostics.describeFor(this, functionDescriptor);
            default:
                return Diagnostics.describeFor(this, functionDescriptor);
        }
    }
}
