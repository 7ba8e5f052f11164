/*
 * Routes both Android spatializer callbacks, availability and enablement, to one refresh call on
 * the owner, ignoring the flag values passed in.
 */
package unnamed;

import android.media.Spatializer;

// Listener for spatializer state changes; refreshes the owner on every change.
public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {

    /**
     * Must be set before the spatializer reports any change, or either callback throws
     * NullPointerException.
     */
    public AudioOwner camera;

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        AudioOwner audioOwner = camera;
        audioOwner.refresh();
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        AudioOwner audioOwner = camera;
        audioOwner.refresh();
    }
}
