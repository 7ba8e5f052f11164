/*
 * Handles the Done action by moving focus to the host panel's layout and consuming it; other
 * actions return false for default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public TestPanel host;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TestPanel tp = this.host;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            tp.layout.requestFocus();
            return true;
        } else {
            return false;
        }
    }
}
