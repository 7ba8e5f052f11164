/*
 * Tests one bit of an integer flag word, chosen by the inherited offset.
 */
package unnamed;

public final class BitFlagChecker extends EnumLiteFactory
{
    public BitFlagChecker(int position, int size)
    {
        super(position, size);
    }

    @Override
    public final Boolean getValue(int flags)
    {
        // Shift binds tighter than the bitwise and, so offset 2 with flags 0b0100 gives mask 4,
        // which overlaps and yields true.
        return (1 << this.offset & flags) != 0;
    }
}
