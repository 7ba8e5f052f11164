/*
 * Abstract SeekTable that forwards seekability, seek points and duration to a fixed delegate;
 * subclasses may override the last two, but isSeekable is final.
 */
package unnamed;

public abstract class DelegatingSeekTable implements SeekTable {
    public final SeekTable delegate;

    public DelegatingSeekTable(final SeekTable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public SeekPointPair getSeekPoints(final long time) {
        return this.delegate.getSeekPoints(time);
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
