/*
 * Abstract coded exception whose retry limit is 5 for every subclass, because getRetryLimit is
 * final.
 */
package unnamed;

public abstract class CodedException2
    extends ErrorCodeException3 {

  public CodedException2(String message, int code) {
    super(message, code);
  }

  @Override
  public final int getRetryLimit() {
    return 5;
  }

  public CodedException2(int code, String message, Throwable cause) {
    super(code, message, cause);
  }
}
