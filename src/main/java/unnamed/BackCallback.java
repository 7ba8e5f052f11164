package unnamed;

import android.window.OnBackInvokedCallback;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class BackCallback implements OnBackInvokedCallback {
    public Object target;
    public final int kind;

    public BackCallback(int kind) {
        this.kind = kind;
    }

    /**
     * kind picks the cast applied to target, so target must be set to the matching type before a
     * back event, or the cast throws. Any kind other than 0 to 3 runs target as a Runnable. Kind 0
     * (BackCallback2) waits in BackCallback.2.java (pending) until its target is built.
     */
    @Override
    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((BaseBindingActivity) target).handleBackPressed();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                Logger2 log = MainActivity.log;
                mainActivity.handleBackPress();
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
