/*
 * Single-method callback that receives an ErrorCode4 event.
 */
package unnamed;

public interface Callback3 {
    void onEvent(ErrorCode4 event);
}
