/*
 * A callback that receives an integer id together with a changed value.
 */
package unnamed;

public interface ValueChangeListener {
    void onChanged(int id, Object value);
}
