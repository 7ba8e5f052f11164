/*
 * Holder for one AppCompatEditText reference, null until a caller assigns it.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHolder {
    public AppCompatEditText editText;
}
