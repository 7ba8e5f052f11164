package unnamed;

/**
 * The rest of BluetoothDiscoveryManager: a media clock (a ContentSource2 over delegate, falling
 * back to application as a DiscoveryDelegate) merged into the class; no file uses the manager as
 * one, and DiscoveryDelegate and PlaybackSettings exist nowhere.
 */
public final class BluetoothDiscoveryManager implements ContentSource2 {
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
            ContentSource2 source2 = (ContentSource2) this.delegate;
            source2.getClass();
            return source2.isActive();
        }
    }

    @Override
    public final PlaybackSettings getState() {
        ContentSource2 source2 = (ContentSource2) this.delegate;
        if (source2 != null) {
            return source2.getState();
        }
        return ((DiscoveryDelegate) this.application).state;
    }

    @Override
    public final void setState(PlaybackSettings state) {
        ContentSource2 source2 = (ContentSource2) this.delegate;
        if (source2 != null) {
            source2.setState(state);
            // Reads the state back so application stores what delegate actually holds.
            state = ((ContentSource2) this.delegate).getState();
        }
        ((DiscoveryDelegate) this.application).setState(state);
    }

    @Override
    public final long getDuration() {
        if (this.receiverRegistered) {
            return ((DiscoveryDelegate) this.application).getDuration();
        } else {
            ContentSource2 source = (ContentSource2) this.delegate;
            source.getClass();
            return source.getDuration();
        }
    }

}
