package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public Object target;
    public final int kind;

    public BackCallback(int kind) {
        this.kind = kind;
    }

    /**
     * kind picks the cast applied to target, so target must be set to the matching type before a
     * back event, or the cast throws. Any kind other than 0 to 3 runs target as a Runnable. Kinds 0
     * (BackCallback2) and 2 (MainActivity) wait in BackCallback.2.java (pending) until their targets
     * are built.
     */
    @Override
    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((BaseBindingActivity) target).handleBackPressed();
                return;
            case 3:
                ((BackListener) target).onBack();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
