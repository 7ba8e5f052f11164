/*
 * Runs one of five actions picked by the constructor's kind, using the untyped target and argument
 * fields that the caller must fill with the types that kind casts them to. Kinds 0 to 3 reach the
 * PlaybackState of a SessionOwner and either send an event through its DispatchState or send a
 * numbered message with a fresh payload through its ListenerSet. Any other kind stamps or clears
 * tags on an array of views.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;

public final class ActionRunnable implements Runnable {
	public final int kind;
	public Object target;
	public Object argument;

	public ActionRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		// A target or argument of the wrong type for the chosen kind fails with
		// ClassCastException.
		switch(kind) {
			case 0: {
				SessionOwner owner = (SessionOwner)target;
				ConfigUpdate update = (ConfigUpdate)argument;
				SessionHolder session = owner.session;
				int sentinel = ObjectsHelper.apiLevel;
				PlaybackState playback = session.playback;
				// getClass() is called only as a null check, so a missing playback throws
				// NullPointerException here, before anything is sent.
				playback.getClass();
				DispatchState dispatch = playback.dispatch;
				EventHolder event = new EventHolder(1);
				event.value = update;
				// Keeps the store into the payload's value field ahead of later stores, so code
				// that receives the payload sees the value already set.
				VarHandle.storeStoreFence();
				dispatch.sendEvent(25, event);
				return;
			}
			case 1: {
				SessionOwner owner = (SessionOwner)target;
				Object value = argument;
				SessionHolder session = owner.session;
				int sentinel = ObjectsHelper.apiLevel;
				PlaybackState playback = session.playback;
				ListenerSet listeners = playback.listeners;
				RenderRequest request = listeners.currentRequest();
				ValueHolder holder = new ValueHolder(11);
				holder.value = value;
				VarHandle.storeStoreFence();
				listeners.send(request, 26, holder);
				// The second event is sent only when the value just sent is the very object held
				// as playback.pending, compared by identity.
				if (playback.pending == value) {
					playback.dispatch.sendEvent(26, new WindowInsetsListener(15));
				}
				return;
			}
			case 2: {
				SessionOwner owner = (SessionOwner)target;
				Format format = (Format)argument;
				SessionHolder session = owner.session;
				int sentinel = ObjectsHelper.apiLevel;
				PlaybackState playback = session.playback;
				// The format is stored before listeners are notified, so code run from the 1017
				// message already sees the new format.
				playback.format = format;
				ListenerSet listeners = playback.listeners;
				RenderRequest request = listeners.currentRequest();
				RenderTask task = new RenderTask(15);
				VarHandle.storeStoreFence();
				listeners.send(request, 1017, task);
				return;
			}
			case 3: {
				SessionOwner owner = (SessionOwner)target;
				SyncLock lock = (SyncLock)argument;
				// The empty block blocks until no other thread holds the lock's monitor, and makes
				// the writes made under it visible before the event is built.
				synchronized(lock) {
				}

				SessionHolder session = owner.session;
				int sentinel = ObjectsHelper.apiLevel;
				PlaybackState playback = session.playback;
				ListenerSet listeners = playback.listeners;
				RenderRequest request = listeners.requestFor((MediaPeriodId)listeners.source.mediaPeriodId);
				ValueHolder holder = new ValueHolder(10);
				holder.value = lock;
				VarHandle.storeStoreFence();
				listeners.send(request, 1020, holder);
				// The format is cleared only after message 1020 has been sent.
				playback.format = null;
				return;
			}
			// Each tag key set to -1 turns its loop off; when both are set, every view is first
			// stamped and then has its second tag cleared.
			default: {
				ViewTagHolder holder = (ViewTagHolder)target;
				View[] views = (View[])argument;
				if (holder.timestampKey != -1) {
					int i = 0;

					for(int count = views.length; i < count; ++i) {
						View view = views[i];
						// System.nanoTime() is read once per view, so views later in the array can
						// get larger stamps.
						view.setTag(holder.timestampKey, System.nanoTime());
					}
				}

				if (holder.clearKey != -1) {
					int count = views.length;

					for(int i = 0; i < count; ++i) {
						View view = views[i];
						view.setTag(holder.clearKey, (Object)null);
					}
				}

			}
		}
	}
}
