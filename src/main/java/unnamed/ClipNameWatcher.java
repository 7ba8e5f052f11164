package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a text of the partial upload panel (UploadScreen): kind 0 its file name, kind 1 its
 * prefix. Each edited text goes to the panel, which checks it.
 */
public final class ClipNameWatcher implements TextWatcher {
    public final int kind;
    public UploadScreen owner;

    public ClipNameWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            owner.onClipNameChanged(s.toString());
        } else {
            owner.onPrefixChanged(s.toString());
        }
    }
}
