package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up the views a layout holds, as generated view bindings do: by id, anywhere below the
 * given root (the root itself is not matched).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The logger named after obj's class (see MediaUtils.getTagFor). */
    public static AppLogger getTagFor(Object obj) {
        return MediaUtils.getTagFor(obj);
    }

    /**
     * The first view with the id under rootView, searching each child's tree in child order;
     * null when there is none or rootView holds no children.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findViewByIdRecursive(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /**
     * Returns value; a null value throws NullPointerException with the message.
     */
    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
