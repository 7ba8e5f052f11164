/*
 * Stand-in for the data binding library's merged mapper (androidx.databinding.DataBinderMapperImpl,
 * served by no registry here): holds the app's mapper and its dependencies and asks each in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataBinderMapperImpl extends DataBinderMapper {
    public Set<Class<? extends DataBinderMapper>> existingMappers = new HashSet<>();
    public List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

    /** Adds mapper and, once each, the mappers it depends on. */
    public void addMapper(DataBinderMapper mapper) {
        if (existingMappers.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
