/*
 * Static lookup tables that map indexes to case numbers, built in the static initializer. Each
 * array is sized from StringUtils2.valueArray(2) or MappedEnum.values(). Slot 0 is set to 1 and
 * slot 1 to 2, and 0 means no case.
 */
package unnamed;

public abstract class SwitchMaps2
{
    public static final int[] kindSwitchMap = new int[StringUtils2.valueArray(2).length];
    public static final int[] mappedEnumSwitchMap;
    public static final int[] typeSwitchMap;
    public static final int[] stateSwitchMap;

    static {
        try {
            // valueArray(2) must have at least two elements; otherwise these stores throw
            // ArrayIndexOutOfBoundsException during class initialization.
            kindSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // This table gets no entries, so every slot stays 0.
        mappedEnumSwitchMap = new int[MappedEnum.values().length];
        int[] ordinals = new int[StringUtils2.valueArray(2).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        typeSwitchMap = new int[StringUtils2.valueArray(2).length];
        try {
            typeSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        stateSwitchMap = new int[StringUtils2.valueArray(2).length];
        try {
            stateSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
