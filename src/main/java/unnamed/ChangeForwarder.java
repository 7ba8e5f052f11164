package unnamed;

import java.util.LinkedHashMap;

/**
 * Waits for one metadata or error callback for its owner, passes errors to the owner's
 * errorHandler, then unregisters from lensInformation. If the owner is disposed, it does nothing.
 */
public final class ChangeForwarder implements MetadataListener {
    public ConnectionHost owner;

    @Override
    public final void onMetadata(LinkedHashMap linkedHashMap) {
        if (owner.disposed) {
            return;
        }
        // Only a null check on the handler; metadata is not forwarded.
        owner.errorHandler.getClass();
        owner.lensInformation.removeListener(this);
    }

    @Override
    public final void onEvent(PtpResponseCode errorCode) {
        if (owner.disposed) {
            return;
        }
        Assertions.logDebugCall(errorCode);
        ((MetadataListener) owner.errorHandler).onEvent(errorCode);
        owner.lensInformation.removeListener(this);
    }
}
