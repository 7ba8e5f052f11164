/*
 * Relays focus changes of a view inside searchView to the search view's query-text focus listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusForwarder implements View.OnFocusChangeListener {
    public SearchView searchView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.searchView;
        View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
        if (onFocusChangeListener != null) {
            // The listener receives searchView as the source rather than the inner view. With no
            // listener set, nothing happens.
            onFocusChangeListener.onFocusChange(searchView, hasFocus);
        }
    }
}
