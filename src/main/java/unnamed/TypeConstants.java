/*
 * Holds a shared FqName constant for java.lang.Class.
 */
package unnamed;

public abstract class TypeConstants
{
    public static final FqName classType = new FqName("java.lang.Class");
}
