package unnamed;

/**
 * Receives one FloatPoint result.
 */
public interface ResultCallback4 {
  public void onResult(FloatPoint point);
}
