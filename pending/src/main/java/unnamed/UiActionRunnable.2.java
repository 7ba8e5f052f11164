package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.Reference;

// The rest of UiActionRunnable: the kinds that no file creates (only RetryingConnection's retry,
// kind 0, is made), moved here unchanged: a staggered-grid relayout, a response-stream drain, a
// toolbar menu, a seek step, a data-binding rebind, a scroll reset, a request dispatch and a
// sign-out disconnect.
final class UiActionRunnable {
	public final void run() {
		switch(kind) {
			case 1: {
				((StaggeredGridLayoutManager)target).z0();
				return;
			}
			case 2: {
				((ResponseStream)target).drain();
				return;
			}
			case 3: {
				ActionMenuView menuView = ((Toolbar)target).k;
				if (menuView != null) {
					ViewController controller = menuView.D;
					if (controller != null) {
						controller.showMenu();
					}
				}

				return;
			}
			case 4: {
				SeekTouchListener listener = (SeekTouchListener)target;
				listener.stepSeek();
				listener.pressed = false;
				return;
			}
			case 5: {
				synchronized(this) {
					((androidx.databinding.a)target).b = false;
				}

				// Every queued reference is drained, and observer references are unregistered,
				// before the view is handled.
				while(true) {
					Reference reference = androidx.databinding.a.o.poll();
					if (reference == null) {
						// When the view is not attached, the listener is removed and then added,
						// so it stays registered only once.
						if (!((androidx.databinding.a)target).d.isAttachedToWindow()) {
							androidx.databinding.a binding = (androidx.databinding.a)target;
							View view = binding.d;
							AttachListener attachListener = androidx.databinding.a.p;
							view.removeOnAttachStateChangeListener(attachListener);
							((androidx.databinding.a)target).d.addOnAttachStateChangeListener(attachListener);
						} else {
							((androidx.databinding.a)target).d();
						}

						return;
					}

					if (reference instanceof ObserverReference) {
						((ObserverReference)reference).unregister();
					}
				}
			}
			case 6: {
				((ScrollHolder)target).scrollTo(0);
				return;
			}
			case 7: {
				((RequestContext)target).dispatch();
				return;
			}
			default: {
				com.google.android.gms.common.internal.a client = ((RequestContext)((MultiRoleHandler)target).target).client;
				StringBuilder message = new StringBuilder();
				String className = client.getClass().getName();
				client.b(message.append(className).append(" disconnecting because it was signed out.").toString());
			}
		}
	}
}
