package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * Hands each new list of a panel's LiveData (through a ListObserver) to the panel's RecyclerView
 * adapter, which diffs it against the rows it shows. kind tells which panel built it (5 the
 * select-item dialogs, 7 the monitor's assist list); each submits the list the same way.
 */
public final class AdapterListUpdater implements ValueMapper2 {
    public final int kind;
    public ListAdapter adapter;

    public AdapterListUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object value) {
        this.adapter.submitList((List) value);
        return kotlin.Unit.INSTANCE;
    }
}
