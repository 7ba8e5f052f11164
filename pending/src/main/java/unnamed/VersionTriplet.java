/*
 * Holds a major, minor and patch number and reports a fixed type code from getTypeCode.
 */
package unnamed;

public final class VersionTriplet implements TypeCodeProvider
{
    @Override
    public final int getTypeCode()
    {
        return 1751742049;
    }

    public int major;

    public int minor;

    public int patch;
}
