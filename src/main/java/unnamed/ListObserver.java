package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of a screen's LiveData (or a MediatorLiveData source) that hands each new value to its
 * callback. kind tells which registration built it; every kind passes the value on unchanged.
 */
public final class ListObserver implements Observer<Object> {
    public final int kind;
    public ValueMapper2 callback;

    public ListObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        callback.map(value);
    }
}
