package unnamed;

// The rest of SendTask: in doInBackground, between the send and the return, the notice given
// after a successful send, moved unchanged. No file holds ResultNotifier (grep of src, pending and
// stubs: this is its only use) or tells whom it notifies; the callers' callbacks
// (ClipDeleteCallback kind 1, ClipTransferCallback kind 4) already show the result. It goes back
// there when that notifier is written.
public final class SendTask extends BackgroundTask {
	public final Object doInBackground() {
		// The result notification fires only on SUCCESS. Any other mode is returned without
		// notifying.
		if (result == ShootMode.SUCCESS) {
			new ResultNotifier().notifyResult();
		}
	}
}
