/*
 * Tracks whether one observer of a LiveData is active and keeps the owner's active-observer count
 * in step. It fires the owner's onActive and onInactive when that count moves between zero and
 * non-zero. Subclasses decide activity through shouldBeActive, and setActive is the one place the
 * count changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class ObserverWrapper {
	public final ResultCallback8 observer;
	public final LiveData owner;
	public int lastVersion;
	public boolean active;

	public ObserverWrapper(LiveData owner, ResultCallback8 observer) {
		this.owner = owner;
		this.lastVersion = -1;
		this.observer = observer;
	}

	public abstract boolean shouldBeActive();

	public boolean onEvent(StatusEvent event) {
		return false;
	}

	public void onActive() {
	}

	public final void setActive(boolean active) {
		if (active != this.active) {
			this.active = active;
			int delta = active ? 1 : -1;
			LiveData owner = this.owner;
			int oldCount = owner.mActiveCount;
			int newCount = oldCount + delta;
			owner.mActiveCount = newCount;
			// Only the outermost call runs the loop; a nested setActive from onActive or
			// onInactive just adjusts mActiveCount, and the loop picks that change up on its next
			// pass. Example: a count moving from 0 to 1 calls onActive; if that drops the count
			// back to 0, the next pass calls onInactive.
			if (!owner.mChangingActiveState) {
				owner.mChangingActiveState = true;
				int old = oldCount;
				do {
					try {
						newCount = owner.mActiveCount;
						if (old != newCount) {
							boolean from0To1 = old == 0 && newCount > 0;
							boolean from1To0 = old > 0 && newCount == 0;
							old = newCount;
							if (from0To1) {
								owner.onActive();
							} else if (from1To0) {
								owner.onInactive();
							}
							continue;
						}
						break;
					} catch (Throwable e) {
						// Clears the guard before rethrowing so a later setActive can run the loop
						// again.
						owner.mChangingActiveState = false;
						throw e;
					}
				} while (true);

				owner.mChangingActiveState = false;
			}

			if (this.active) {
				// A newly active observer is handed the current value at once.
				owner.dispatchingValue(this);
			}
		}

	}
}
