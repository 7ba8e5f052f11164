/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data binding library (served by no
 * registry here): maps an inflated layout's root view to its binding, with the members the app's
 * mappers use.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for view inflated from layoutId, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** Mappers of the libraries this one was built against. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
