/*
 * Base for log priorities compared by an integer value. A priority is enabled for any level whose
 * value does not exceed its own. The no-argument constructor sets 10000 and DEBUG.
 */
package unnamed;

public abstract class LogPriority
{
    public transient int value;
    public transient String name;

    public LogPriority()
    {
        this.value = 10000;
        this.name = "DEBUG";
    }

    // Leaves value and name at their defaults.
    public LogPriority(int ignored)
    {
    }

    public final boolean isEnabledFor(LogLevel level)
    {
        // A priority of 10000 is enabled for a level of 10000 or lower, but not for 20000.
        return this.value >= level.value;
    }

    @Override
    public final boolean equals(Object other)
    {
        // Equality looks only at value, so priorities with different names but the same value are
        // equal.
        if (other instanceof LogPriority)
        {
            LogPriority otherLevel = (LogPriority)other;
            if (this.value == otherLevel.value)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String toString()
    {
        // Returns null for an instance built with the int constructor.
        return this.name;
    }
}
