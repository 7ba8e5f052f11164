/*
 * Runnable whose run() switches on kind to carry out one deferred action on target with data. The
 * actions are: closing a menu and showing its popup, applying a computed list diff as batched
 * move, insert, remove and change notifications, fanning content events out to listeners,
 * forwarding session payloads or parsed frames, retrying soft input, and finishing a client
 * connection. Set kind, target and data before the task runs. Both are cast per kind, so a
 * mismatched pair fails with ClassCastException. Any kind without its own case falls to the
 * default branch, which treats target as a TaskNotifier.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.LicenseInformationLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;


// The rest of DelayedTask: the subclass constructor with its delay and callback, and the kinds on
// classes that are not in the build (menu close, list diffs, content and session notices,
// Bluetooth commands, focus frames, log upload, soft input, a client request and the TaskNotifier
// branch). Kinds 15, 16, 24 and 25 stand in DelayedTask.java.
public class DelayedTask implements Runnable {
	public StyledValue callback;
	public long delay;
	/**
	 * Selects the case in run(). Any value without a case, including -1, reaches the default
	 * branch.
	 */
	public int kind;
	/**
	 * Receiver of the action. Its expected type depends on kind, for example a SessionController
	 * for kinds 6, 7, 10 and 11.
	 */
	public Object target;
	/**
	 * Payload of the action, cast per kind just like target.
	 */
	public Object data;

	/**
	 * For subclasses, which supply run(); kind -1 has no case of its own.
	 */
	protected DelayedTask(long delay, StyledValue callback) {
		this.kind = -1;
		this.delay = delay;
		this.callback = callback;
	}

	/**
	 * Kind 10: returns at once if the session is closed. Otherwise it checks the ConstantHolder
	 * payload for null under the session's own lock and walks the session's listeners.
	 */
	private void notifyConstant() {
		if (((SessionController) target).closed) {
			return;
		}
		final SessionController session = (SessionController) target;
		final ConstantHolder snapshot = (ConstantHolder) data;
		synchronized (session) {
			Assertions.checkNotNull(snapshot);
			// Any registered listener fails here: a null entry with a NullPointerException, any other with a ClassCastException
			final Iterator iterator = ((LinkedList) session.listeners).iterator();
			if (iterator.hasNext()) {
				if (iterator.next() == null) {
					throw null;
				}
				throw new ClassCastException();
			}
		}
	}

	/**
	 * Uses the same closed check and lock as notifyConstant, with an PtpResponseCode payload.
	 */
	private void notifyError() {
		if (((SessionController) target).closed) {
			return;
		}
		final SessionController session = (SessionController) target;
		final PtpResponseCode error = (PtpResponseCode) data;
		synchronized (session) {
			Assertions.checkNotNull(error);
			final Iterator iterator = ((LinkedList) session.listeners).iterator();
			if (iterator.hasNext()) {
				if (iterator.next() == null) {
					throw null;
				}
				throw new ClassCastException();
			}
		}
	}

	/**
	 * Kind 18: parses the frame buffer while holding the lock of the MonitorSession reached
	 * through the ActionDispatcher2 target. The parsed metadata goes to the host only while the
	 * session is attached, so a frame that arrives after detach is parsed and then dropped.
	 */
	private void dispatchCallbackFrame() {
		synchronized ((MonitorSession) ((ActionDispatcher2) target).target) {
			final FocusMetadata parse = FocusMetadata.parse((ByteBuffer) data, ((MonitorSession) ((ActionDispatcher2) target).target).debugEnabled);
			if (((MonitorSession) ((ActionDispatcher2) target).target).isAttached()) {
				((MonitorSession) ((ActionDispatcher2) target).target).host.dispatchPacket(parse);
			}
		}
	}

	/**
	 * Kind 19: does the same as dispatchCallbackFrame, but reaches the session through the
	 * ActionTimerTask and then its SessionReference.
	 */
	private void dispatchActionFrame() {
		synchronized ((MonitorSession) ((SessionReference) ((ActionTimerTask) target).target).session) {
			final FocusMetadata parse = FocusMetadata.parse((ByteBuffer) data, ((MonitorSession) ((SessionReference) ((ActionTimerTask) target).target).session).debugEnabled);
			if (((MonitorSession) ((SessionReference) ((ActionTimerTask) target).target).session).isAttached()) {
				((MonitorSession) ((SessionReference) ((ActionTimerTask) target).target).session).host.dispatchPacket(parse);
			}
		}
	}

	@Override
	public void run() {
		switch (kind) {
			// Menu closed: notifies the menu's callback, then handles the popup only if the anchor
			// still has a window token. A popup that is already showing is just recorded.
			case 0: {
				final DropdownMenuPopup popup = (DropdownMenuPopup) data;
				final ViewController controller = (ViewController) target;
				final MenuBuilder menu = controller.menu;
				if (menu != null) {
					final MenuCallback callback = menu.callback;
					if (callback != null) {
						callback.onClosed(menu);
					}
				}
				final View anchor = (View) controller.anchor;
				if (anchor != null && anchor.getWindowToken() != null) {
					if (!popup.isShowing()) {
						// A popup with null content is neither shown nor recorded.
						if (popup.content != null) {
							popup.show(0, 0, false, false);
							controller.popup = popup;
						}
					}
					else {
						controller.popup = popup;
					}
				}
				// Cleared on every path, whether or not a popup was shown.
				controller.pendingPopup = null;
				break;
			}
			case 1: {
				final DiffTask diffTask = (DiffTask) target;
				final DiffHolder holder = (DiffHolder) diffTask.holder;
				// Applies the diff only if the holder's generation still equals the task's. If a
				// newer generation was set since the diff was computed, this result is stale and
				// is dropped.
				if (holder.generation == diffTask.generation) {
					final List list = (List) diffTask.list;
					final ListDiff diffResult = (ListDiff) data;
					// Swaps in the new list and its read-only view before any update is
					// dispatched.
					holder.list = list;
					holder.readOnlyList = Collections.unmodifiableList(list);
					final ListenerAdapter adapter = holder.adapter;
					final int[] oldFlags = diffResult.oldFlags;
					final ArrayList snakes = diffResult.snakes;
					int currentSize = diffResult.oldSize;
					final ListenerAdapter newListListener = diffResult.listener;
					// Coalesces runs of updates. In this method type 0 means nothing is pending, 1
					// means inserts and 2 means removals; the batch is flushed when a non-adjacent
					// update arrives.
					final BatchingUpdate batchingUpdate = new BatchingUpdate();
					batchingUpdate.type = 0;
					batchingUpdate.position = -1;
					batchingUpdate.count = -1;
					batchingUpdate.callback = adapter;
					final ArrayDeque queue = new ArrayDeque();
					int newPos = diffResult.newSize;
					int oldPos = currentSize;
					// Walks the snakes from last to first, so the positions before the current
					// point are not shifted by notifications already sent. oldPos and newPos start
					// at the ends of the two lists.
					for (int k = snakes.size() - 1; k >= 0; --k) {
						final SnakeRange snakeRange = (SnakeRange) snakes.get(k);
						final int oldStart = snakeRange.oldStart;
						final int size = snakeRange.size;
						final int oldEnd = oldStart + size;
						final int newStart = snakeRange.newStart;
						final int newEnd = newStart + size;
						// Old items after this snake: a flag with a bit in 0xC marks a moved item,
						// whose new index is held above bit 4. Every other old item here is a
						// removal.
						while (oldPos > oldEnd) {
							--oldPos;
							final int flag = oldFlags[oldPos];
							if ((flag & 0xC) != 0x0) {
								// For example, flag 0x34 gives new index 3 (0x34 >> 4), and its
								// 0x4 bit marks the moved item as also changed.
								final int newIndex = flag >> 4;
								// The matching insert may already be queued from a later snake. If
								// it is not, this removal is queued and resolved when the insert
								// is seen.
								final PendingSnake match = ListDiff.findMatch(queue, newIndex, false);
								if (match != null) {
									// Queued positions count from the end, so currentSize -
									// position - 1 turns one back into an index. For example, size
									// 10 with stored position 2 gives 7.
									final int movedTo = currentSize - match.position - 1;
									batchingUpdate.notifyMoved(oldPos, movedTo);
									if ((flag & 0x4) != 0x0) {
										newListListener.assertItems(oldPos, newIndex);
										batchingUpdate.notifyChanged(movedTo, 1);
									}
								}
								else {
									queue.add(new PendingSnake(oldPos, currentSize - oldPos - 1, true));
								}
							}
							else {
								final int position;
								// A removal joins the pending remove batch when the batch position
								// is oldPos or oldPos + 1. For example, a batch at 5 is extended
								// by a removal at 4: its start becomes 4 and its count grows by
								// one.
								if (batchingUpdate.type == 2 && (position = batchingUpdate.position) >= oldPos && position <= oldPos + 1) {
									++batchingUpdate.count;
									batchingUpdate.position = oldPos;
								}
								else {
									batchingUpdate.flush();
									batchingUpdate.position = oldPos;
									batchingUpdate.count = 1;
									batchingUpdate.type = 2;
								}
								// Each removal shrinks the running size that later position
								// conversions depend on.
								--currentSize;
							}
						}
						// New items after the snake: a move pairs with a queued removal, and every
						// other new item is an insert at oldPos.
						while (newPos > newEnd) {
							--newPos;
							final int flag = diffResult.newFlags[newPos];
							if ((flag & 0xC) != 0x0) {
								final int oldIndex = flag >> 4;
								final PendingSnake match = ListDiff.findMatch(queue, oldIndex, true);
								if (match == null) {
									queue.add(new PendingSnake(newPos, currentSize - oldPos, false));
								}
								else {
									batchingUpdate.notifyMoved(currentSize - match.position - 1, oldPos);
									if ((flag & 0x4) != 0x0) {
										newListListener.assertItems(oldIndex, newPos);
										batchingUpdate.notifyChanged(oldPos, 1);
									}
								}
							}
							else {
								// An insert extends the pending insert batch when oldPos lies
								// between position and position + count. Otherwise the batch is
								// flushed and a new one begins.
								insert: {
									if (batchingUpdate.type == 1) {
										final int position = batchingUpdate.position;
										if (oldPos >= position) {
											int count = batchingUpdate.count;
											if (oldPos <= position + count) {
												count++;
												batchingUpdate.count = count;
												batchingUpdate.position = Math.min(oldPos, position);
												break insert;
											}
										}
									}
									batchingUpdate.flush();
									batchingUpdate.position = oldPos;
									batchingUpdate.count = 1;
									batchingUpdate.type = 1;
								}
								++currentSize;
							}
						}
						// Items inside the snake keep their place. A flag whose low four bits
						// equal 2 marks changed content, which is notified at the old index.
						int newIndex = newStart;
						int oldIndex = oldStart;
						for (int n = 0; n < size; ++n) {
							if ((oldFlags[oldIndex] & 0xF) == 0x2) {
								newListListener.assertItems(oldIndex, newIndex);
								batchingUpdate.notifyChanged(oldIndex, 1);
							}
							++oldIndex;
							++newIndex;
						}
						// The next snake's ranges end where this one starts.
						newPos = newStart;
						oldPos = oldStart;
					}
					// Flushes the last coalesced batch, then lets the holder dispatch.
					batchingUpdate.flush();
					holder.dispatchUpdates();
				}
				break;
			}
			case 2: {
				// Iterates a copy of the listener list, so a listener that adds or removes
				// listeners during its callback cannot disturb this loop.
				final Iterator iterator = new LinkedList<>((LinkedList) ((ContentNotifier) target).content).iterator();
				while (iterator.hasNext()) {
					((ContentListener) iterator.next()).onUpdated((ServiceEndpoint) data);
				}
				break;
			}
			case 3: {
				final Iterator iterator2 = new LinkedList<>((LinkedList) ((ContentNotifier) target).content).iterator();
				while (iterator2.hasNext()) {
					((ContentListener) iterator2.next()).onProcessed((ProcessState) data);
				}
				break;
			}
			// Roles are swapped here: target holds the Typeface, and data holds the dispatcher
			// whose Clock receives it.
			case 5:
				((Clock) ((ActionDispatcher) data).delegate).setTypeface((Typeface) target);
				break;
			// Follows the same closed check, lock and listener walk as notifyConstant, with a
			// VibrationAndNetUtils payload.
			case 6:
				if (!((SessionController) target).closed) {
					final SessionController session = (SessionController) target;
					final VibrationAndNetUtils snapshot = (VibrationAndNetUtils) data;
					synchronized (session) {
						Assertions.checkNotNull(snapshot);
						final Iterator iterator = ((LinkedList) session.listeners).iterator();
						if (iterator.hasNext()) {
							if (iterator.next() == null) {
								throw null;
							}
							throw new ClassCastException();
						}
					}
					break;
				}
				break;
			// Inlined copy of notifyError.
			case 7:
				if (!((SessionController) target).closed) {
					final SessionController session2 = (SessionController) target;
					final PtpResponseCode error = (PtpResponseCode) data;
					synchronized (session2) {
						Assertions.checkNotNull(error);
						final Iterator iterator = ((LinkedList) session2.listeners).iterator();
						if (iterator.hasNext()) {
							if (iterator.next() == null) {
								throw null;
							}
							throw new ClassCastException();
						}
					}
					break;
				}
				break;
			// Logs the event only while it is still in the pending list, and removes it first. A
			// task whose event was already removed logs nothing.
			case 8: {
				final ArrayList list = (ArrayList) data;
				final PendingEvent pendingEvent = (PendingEvent) target;
				if (list.contains(pendingEvent)) {
					list.remove(pendingEvent);
					EventNames.logEvent(pendingEvent.owner.context, pendingEvent.eventName);
					break;
				}
				break;
			}
			case 9: {
				final EulaLayout eulaLayout = (EulaLayout) ((DispatchRunnable4) target).owner;
				eulaLayout.messageView.setText((String) data);
				eulaLayout.actionButton.setEnabled(true);
				break;
			}
			case 10:
				this.notifyConstant();
				break;
			case 11:
				this.notifyError();
				break;
			// Kind 12 hands the Completion in target to the sink in data. Kind 21 pairs a sink in
			// target with an ExecutorDispatcher in data.
			case 12:
				((CompletionSink) data).complete((Completion) target);
				break;
			// Kind 13 (SessionController's failed step) and kind 17 (a live view frame of the
			// downloader's decoder thread) stand in DispatchRunnable3.java.
			case 14: {
				// Shows soft input once the input method manager reports the view as active.
				// Otherwise this same task is reposted on the view to retry; when there is no
				// view, the task stops without retrying.
				final SoftInputRequest softInputRequest = (SoftInputRequest) target;
				final InputMethodManager imm = (InputMethodManager) data;
				final View focusView = softInputRequest.focusView;
				if (imm.isActive(focusView)) {
					imm.showSoftInput(focusView, 0);
				}
				else if (focusView != null) {
					focusView.post((Runnable) this);
				}
				break;
			}
			case 18:
				this.dispatchCallbackFrame();
				break;
			case 19:
				this.dispatchActionFrame();
				break;
			// Hands target to the consumer in data.
			case 20:
				((ActionConsumer) data).accept(target);
				break;
			case 21:
				((CompletionSink) target).complete((ExecutorDispatcher) data);
				break;
			// Finishes a pending client connection. If no ClientRequest is registered for the key,
			// nothing happens.
			case 26: {
				final ConnectionStatus connectionStatus = (ConnectionStatus) this.data;
				final LiveViewDownloader request = (LiveViewDownloader) this.target;
				final com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) request.config;
				final ClientRequest clientRequest = (ClientRequest) ((ClientRegistry) request.downloader).clients.get((ClientKey) request.factories);
				if (clientRequest != null) {
					// An errorCode of 0 sets the destroyed flag and calls into the client. Any
					// other code is delivered as the result.
					if (connectionStatus.errorCode == 0) {
						request.destroyed = true;
						if (client.l()) {
							if (request.destroyed) {
								AccountAccessor accountAccessor = (AccountAccessor) request.url;
								if (accountAccessor != null) {
									client.f(accountAccessor, (Set) request.thread);
								}
							}
						} else {
							// If this call throws SecurityException, the failure is logged and a
							// ConnectionStatus with code 10 is delivered instead.
							try {
								client.f(null, client.l() ? client.w : Collections.EMPTY_SET);
							} catch (SecurityException e) {
								Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
								client.b("Failed to get service from broker.");
								clientRequest.deliverResult(new ConnectionStatus(10), null);
							}
						}
					} else {
						clientRequest.deliverResult(connectionStatus, null);
					}
					// Returning here has the same effect as break, since nothing follows the
					// switch.
					return;
				}
				break;
			}
			default:
				// Passes the detected pattern to the notifier, or skips it when none is set. The
				// null check and the call happen within one hold of the lock.
				synchronized (((TaskNotifier) target).lock) {
					final TaskNotifier notifier = (TaskNotifier) this.target;
					if (TaskNotifier.getNotifier(notifier) != null) {
						TaskNotifier.getNotifier(notifier).notifyDetected((PatternDetector) data);
					}
				}
				break;
		}
	}
}
