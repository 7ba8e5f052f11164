package unnamed;

import android.view.View;

/**
 * Shared helpers that the program calls under one name. Here: the view binding check of an included
 * layout that has no views of its own to look up (the subscription guide's include, which
 * ComponentHolder.inflate binds): its root view must exist.
 */
public class DataBindings {

    public static View bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return view;
    }
}
