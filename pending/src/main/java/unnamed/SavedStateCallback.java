/*
 * Runs a creation step when saved state becomes available to the host. Kind 0 installs the host's
 * compat delegate, takes the restored entry under "androidx:appcompat" and then creates the
 * delegate. Any other kind dispatches create to the fragment manager, then hands it the saved
 * fragment state from the "android:support:fragments" entry when one exists.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class SavedStateCallback implements StateRegistryCallback {
	public final int kind;
	/**
	 * This must be set before onStateRegistry runs, or both branches throw NullPointerException.
	 */
	public ActivityLifecycleTask host;

	public SavedStateCallback(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onStateRegistry(HostContext context) {
		switch(kind) {
			case 0: {
				ActivityLifecycleTask appCompatDelegateImpl = host;
				CompatDelegate delegate = appCompatDelegateImpl.getDelegate();
				delegate.install();
				StateStore store = (StateStore)appCompatDelegateImpl.savedStateOwner.savedStateStore;
				store.consumeRestoredState("androidx:appcompat");
				// The delegate is created only after install and after the appcompat entry has
				// been taken; the bundle it returns is not used.
				delegate.create();
				return;
			}
			default: {
				ActivityLifecycleTask appCompatDelegateImpl = host;
				EmojiCompatConfig requestPolicy = appCompatDelegateImpl.fragmentHolder;
				((FragmentHost)requestPolicy.host).fragmentManager.dispatchCreate((FragmentHost)requestPolicy.host, (FragmentHost)requestPolicy.host, null);
				StateStore store = (StateStore)appCompatDelegateImpl.savedStateOwner.savedStateStore;
				Bundle state = store.consumeRestoredState("android:support:fragments");
				// On a first launch there is no bundle, so only dispatchCreate runs.
				if (state != null) {
					Parcelable savedState = state.getParcelable("android:support:fragments");
					((FragmentHost)requestPolicy.host).fragmentManager.restoreState(savedState);
				}
			}
		}
	}
}
