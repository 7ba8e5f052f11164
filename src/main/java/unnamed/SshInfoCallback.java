package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The callback of the GetSshInfo command (BondCommandRunner, GattCommand): hands whether the
 * camera's SSH info was read to the SshInfoFetcher that waits for it.
 */
public final class SshInfoCallback implements CancelListener {
    public Continuation<Object> continuation;

    public void resume(Boolean read) {
        continuation.resumeWith(read);
    }

    /** A cancelled command has read nothing. */
    @Override
    public void onCancel() {
        resume(Boolean.FALSE);
    }
}
