/*
 * Stand-in for the data binding library's text adapter (its TextViewBindingAdapter.setText), which
 * no registry serves; the generated bindings call it under this name. It sets a bound text on its
 * view only when the text differs from the one shown, so a rebind with the same value leaves the
 * view (its cursor, its listeners) alone.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public final class BindingAdapterUtils {

    private BindingAdapterUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // A styled text is compared with its spans; a plain one only by its characters.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
