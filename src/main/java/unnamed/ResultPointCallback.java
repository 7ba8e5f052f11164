/*
 * Receives one FloatPoint per call to onResult.
 */
package unnamed;

public interface ResultPointCallback {
  public void onResult(FloatPoint point);
}
