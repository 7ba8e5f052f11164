/*
 * Forwards one PlayerListener callback, picked by kind. Kind 0 reports a repeat-mode change
 * carrying index, and any other kind reports a timeline change carrying source as a MediaItem and
 * index. source and index must be set before onValue. The listener must be a PlayerListener, and
 * source must fit the cast for its kind.
 */
package unnamed;

public final class ConsumerAdapter implements ValueListener2 {
    public final int kind;
    public Object source;
    public int index;

    public ConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onValue(Object listener) {
        switch (kind) {
            case 0: {
                PlaybackState outer = (PlaybackState) source;
                ((PlayerListener) listener).onRepeatModeChanged(index);
                break;
            }
            default: {
                MediaItem outer = (MediaItem) source;
                ((PlayerListener) listener).onTimelineChanged(outer, index);
                break;
            }
        }
    }
}
