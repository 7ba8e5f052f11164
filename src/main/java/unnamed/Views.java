package unnamed;

import android.view.View;

/**
 * The name under which the assist settings popups look up the views of their bound layouts: the
 * same search as ViewFinder.findChildViewById (below the root's children; null when absent).
 */
public final class Views {
    private Views() {
    }

    public static View bindView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
