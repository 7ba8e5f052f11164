/*
 * AsyncBase whose shift and scale return this same instance unchanged and whose release does
 * nothing.
 */
package unnamed;

public final class NoopSchedule extends AsyncBase {
    @Override
    public final AsyncBase shifted(long durationMs) {
        return this;
    }

    @Override
    public final void release() {
    }

    @Override
    public final AsyncBase scaled(long timescale) {
        return this;
    }
}
