package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * The rest of AttachStateListener: copies of two libraries' listeners that no file creates (the
 * blinking role stands in AttachStateListener.java). One listener with two roles, chosen by mode. Mode 0 completes pending effects on a fragment's
 * container. Any other mode passes an activity's window token on once.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public Object owner;
    public Object target;
    public final int mode;

    public AttachStateListener(final int mode) {
        this.mode = mode;
    }

    private void ignoreView(final View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                androidx.fragment.app.a stateManager = (androidx.fragment.app.a) this.owner;
                BaseFragment fragment = stateManager.c;
                stateManager.k();
                EffectsController.getOrCreate((ViewGroup) fragment.view.getParent(),
                        ((FragmentInflaterFactory) this.target).fragmentManager.getEffectsFactory()).completeAll();
                break;
            default:
                // Removed first, so this branch runs only on the first attach.
                view.removeOnAttachStateChangeListener(this);
                // The activity is held weakly. If it is gone, or has no window token yet, nothing
                // is passed on.
                Activity activity = (Activity) ((WeakReference) this.target).get();
                IBinder token = null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            token = attributes.token;
                        }
                    }
                }

                if (activity != null && token != null) {
                    ((androidx.window.layout.a) this.owner).c(token, activity);
                }
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
