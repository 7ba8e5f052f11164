/*
 * Checks, under Robolectric, that an EditText using FocusListener ends up with the soft keyboard
 * hidden once it loses focus. The field is focused and the keyboard shown through the
 * InputMethodManager, and the manager's shadow must then report the keyboard hidden after focus is
 * cleared.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldFocusKeyboardTest {

    @Test
    public void leavingAFieldHidesTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        EditText userName = new EditText(activity);
        layout.addView(userName);
        activity.setContentView(layout);
        userName.setOnFocusChangeListener(new FocusListener());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        userName.requestFocus();
        // The keyboard is shown directly here, so the first assertion checks only the shadow's
        // starting state before the listener's part is tested.
        imm.showSoftInput(userName, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        userName.clearFocus();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
