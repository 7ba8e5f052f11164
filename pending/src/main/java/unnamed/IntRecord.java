/*
 * Holds five integer fields and reports one fixed type code through TypeCodeProvider.
 */
package unnamed;

public final class IntRecord implements TypeCodeProvider
{
    public int count;
    public int flags;
    public int offset;
    public int mode;
    public int size;

    @Override
    public final int typeCode()
    {
        return 1752331379;
    }
}
