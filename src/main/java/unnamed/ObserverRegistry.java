package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The observers registered on a list adapter (RecyclerView's adapter data observable): whether
 * the adapter has any decides if its stable-ids setting may still change.
 */
public final class ObserverRegistry extends Observable<RecyclerView.AdapterDataObserver> {
    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }
}
