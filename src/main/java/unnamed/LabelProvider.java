/*
 * Supplies a label string built from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface LabelProvider {
  String provideLabel(Context context);
}
