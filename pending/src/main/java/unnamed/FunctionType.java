/*
 * Function kind named by a package name and a class name, with one shared instance for Function in
 * KnownNames.BASE_PACKAGE.
 */
package unnamed;

public final class FunctionType extends FunctionKind {
    public static final FunctionType FUNCTION = new FunctionType(KnownNames.BASE_PACKAGE, "Function");

    public FunctionType(FqName fqName, String classId) {
        super(fqName, classId);
    }
}
