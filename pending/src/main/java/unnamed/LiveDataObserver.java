package unnamed;

/**
 * Keeps the observer from seeing a value twice for one version. lastVersion starts at 0, so
 * nothing is delivered while the source reports version 0.
 */
public final class LiveDataObserver implements ResultCallback8 {
    public androidx.lifecycle.MutableLiveData liveData;
    public ResultCallback8 observer;
    public int lastVersion;

    public void attach() {
        liveData.observeForever(this);
    }

    // Forwards the value only when the source's version has changed since the last delivery.
    @Override
    public void onResult(Object data) {
        int v = liveData.g;
        if (lastVersion != v) {
            lastVersion = v;
            observer.onResult(data);
        }
    }
}
