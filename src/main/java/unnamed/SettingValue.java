/*
 * Plain mutable record: a label, int min, max and type, and an enabled flag.
 */
package unnamed;

public final class SettingValue {
    public String label;
    public int min;
    public int max;
    public int type;
    public boolean enabled;
}
