package unnamed;

/**
 * The rest of BluetoothDiscoveryManager: a media clock (a MediaClock over delegate, falling
 * back to application as a DiscoveryDelegate) merged into the class; no file uses the manager as
 * one, and DiscoveryDelegate and PlaybackSettings exist nowhere.
 */
public final class BluetoothDiscoveryManager implements MediaClock {
    public boolean receiverRegistered;
    public Object application;
    public Object delegate;

    @Override
    public final boolean isActive() {
        // While the receiver is registered this always reports inactive. Otherwise delegate must
        // be non-null.
        if (this.receiverRegistered) {
            ((DiscoveryDelegate) this.application).getClass();
            return false;
        } else {
            MediaClock source2 = (MediaClock) this.delegate;
            source2.getClass();
            return source2.isActive();
        }
    }

    @Override
    public final PlaybackSettings getState() {
        MediaClock source2 = (MediaClock) this.delegate;
        if (source2 != null) {
            return source2.getState();
        }
        return ((DiscoveryDelegate) this.application).state;
    }

    @Override
    public final void setState(PlaybackSettings state) {
        MediaClock source2 = (MediaClock) this.delegate;
        if (source2 != null) {
            source2.setState(state);
            // Reads the state back so application stores what delegate actually holds.
            state = ((MediaClock) this.delegate).getState();
        }
        ((DiscoveryDelegate) this.application).setState(state);
    }

    @Override
    public final long getDuration() {
        if (this.receiverRegistered) {
            return ((DiscoveryDelegate) this.application).getDuration();
        } else {
            MediaClock source = (MediaClock) this.delegate;
            source.getClass();
            return source.getDuration();
        }
    }

}
