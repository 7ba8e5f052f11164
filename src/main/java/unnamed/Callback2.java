/*
 * A listener with one method, which is handed a Check object.
 */
package unnamed;

public interface Callback2 {
    void onCheck(Check check);
}
