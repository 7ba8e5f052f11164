/*
 * Copies mode into the state of each MetricsReporter it receives; mode 1 also sets
 * stateOneReached, which no other mode clears.
 */
package unnamed;

public final class StateConsumer implements ValueListener2 {
    public int mode;

    @Override
    public final void onValue(Object value) {
        MetricsReporter view = (MetricsReporter) value;
        int state = this.mode;
        view.getClass();
        if (state == 1) {
            view.stateOneReached = true;
        }

        view.state = state;
    }
}
