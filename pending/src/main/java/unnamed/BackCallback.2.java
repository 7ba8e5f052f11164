package unnamed;

// The rest of BackCallback: the kind whose target is still missing, the AppCompat delegate's back
// handling (kind 0, BackCallback2). It goes back into BackCallback.onBackInvoked's switch beside
// kinds 1, 2 and 3.
final class BackCallback {
    public Object target;
    public final int kind;

    public BackCallback(int kind) {
        this.kind = kind;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BackCallback2) target).handleBack();
                return;
        }
    }
}
