package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class UrlFieldFocusListener implements View.OnFocusChangeListener {

    public TestPanel host;
    public EditText urlField;
    public AppContext context;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        final TestPanel panel = host;
        EditText input = urlField;
        Context context = this.context;

        if (!hasFocus) {
            PreferenceStore.putString(PreferenceKey.SONY_ACCOUNT_TEST_URL,
                    "https://" + input.getText().toString());
        }

        // This also runs when the field gains focus, so the keyboard is hidden in both cases.
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imManager.hideSoftInputFromWindow(panel.layout.getWindowToken(), 0);
    }
}
