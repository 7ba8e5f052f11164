/*
 * Defines a function-kind descriptor for the KSuspendFunction class in the reflect package, with
 * one shared constant instance.
 */
package unnamed;

public final class KSuspendFunctionClassId extends FunctionKind {
    public static final KSuspendFunctionClassId KSUSPEND_FUNCTION = new KSuspendFunctionClassId(BuiltinNames.reflectPackage, "KSuspendFunction");

    public KSuspendFunctionClassId(FqName packageFqName, String className) {
        super(packageFqName, className);
    }

}
