package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The app's base fragment: a screen builds its view in onCreateView(inflater, container), and
 * finds its views and strings through the helpers here.
 */
public class BaseFragment extends Fragment {

    /** Builds this fragment's view; without one the fragment has no view, as Fragment's default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The view of the given id anywhere under root, or null. */
    public static View findViewByIdRecursive(View root, int id) {
        return root.findViewById(id);
    }

    /** Whether this fragment is added to its activity. */
    public boolean isAttached() {
        return isAdded();
    }

    /** The resources of the context this fragment is attached to; throws when it is not. */
    public android.content.res.Resources requireResources() {
        return requireContext().getResources();
    }

    /** The context this fragment is attached to, or null when it is not attached. */
    public Context getHostContext() {
        return getContext();
    }

    /** The option label mappers' name (ProjectionFunction) for requireContext. */
    public Context getValue() {
        return requireContext();
    }

    /** The string of the given id, or "" when the fragment is not attached. */
    public String getStr(int resId) {
        Context context = getContext();
        return context == null ? "" : context.getString(resId);
    }
}
