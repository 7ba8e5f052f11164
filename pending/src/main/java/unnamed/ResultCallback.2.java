/*
 * A callback that receives either the response headers in insertion order or an error code.
 */
package unnamed;

import java.util.LinkedHashMap;

public interface ResultCallback {
  void onResult(LinkedHashMap responseHeaders);

  void onError(PtpResponseCode error);
}
