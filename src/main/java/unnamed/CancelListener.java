/*
 * A callback interface with a single no-argument method, onCancel.
 */
package unnamed;

public interface CancelListener {
   void onCancel();
}
