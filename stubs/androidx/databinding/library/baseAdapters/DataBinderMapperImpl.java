/*
 * Stand-in for the data binding library's own mapper (served by no registry here): the library
 * ships no layouts, so it binds none.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }
}
