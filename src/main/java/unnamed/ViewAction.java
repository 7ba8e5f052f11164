/*
 * Callback that performs an action on a given Android View.
 */
package unnamed;

import android.view.View;

public interface ViewAction {
   void perform(View view);
}
