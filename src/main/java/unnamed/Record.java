/*
 * Mutable holder for a name, a precision, min and max bounds, and a step count.
 */
package unnamed;

public final class Record {
    public String name;
    public int precision;
    public int minValue;
    public int maxValue;
    public int stepCount;
}
