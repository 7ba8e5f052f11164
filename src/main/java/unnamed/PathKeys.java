/*
 * Three constant LayoutBinder keys, each built once at class load from its sequence of short
 * string segments through encodeStrings.
 */
package unnamed;

public abstract class PathKeys {
    public static final LayoutBinder SA_PATH;
    public static final LayoutBinder SER_PATH;
    public static final LayoutBinder SC_PATH;

    static {
        SA_PATH = LayoutBinder.encodeStrings("s", "a");
        SER_PATH = LayoutBinder.encodeStrings("s", "e", "o", "r");
        SC_PATH = LayoutBinder.encodeStrings("fc", "sc", "sw", "t", "o");
    }

}
