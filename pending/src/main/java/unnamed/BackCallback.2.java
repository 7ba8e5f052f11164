package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

// The rest of BackCallback: the kinds whose targets are still missing or pending, the AppCompat
// delegate's back handling (kind 0, BackCallback2) and the main screen's (kind 2, MainActivity).
// They go back into BackCallback.onBackInvoked's switch beside kinds 1 and 3.
public final class BackCallback {
    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BackCallback2) target).handleBack();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                Logger2 log = MainActivity.log;
                mainActivity.handleBackPress();
                return;
        }
    }
}
