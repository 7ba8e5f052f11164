package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a bound layout by id: the bindings look up each child by id and treat a null
 * answer as a missing view.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The view with this id below rootView's children (rootView itself is not matched). */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findViewByIdRecursive(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
