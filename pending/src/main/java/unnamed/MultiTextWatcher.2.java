package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

// The rest of MultiTextWatcher: type 1, a search view library's own query watcher (it reaches the
// view's obfuscated fields), which nothing in the program creates. Moved here unchanged.
final class MultiTextWatcher implements TextWatcher {
    public Object target;
    public final int type;

    public MultiTextWatcher(int ID) {
        this.type = ID;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int ID = this.type;
        // Type 1 acts here rather than in afterTextChanged, so the view updates on each change.
        if (ID == 1) {
            SearchView searchView = (SearchView) this.target;
            Editable text = searchView.z.getText();
            searchView.i0 = text;
            boolean isEmpty = TextUtils.isEmpty(text);
            searchView.t(!isEmpty);
            int visibility = 8;
            if (searchView.h0 && !searchView.a0 && isEmpty) {
                searchView.E.setVisibility(8);
                visibility = 0;
            }
            searchView.G.setVisibility(visibility);
            searchView.p();
            searchView.s();
            s.toString();
        }
    }
}
