package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The buttons and the close of a confirmation the connector's view model asks for (a
 * DialogRequest in message); kind picks which. Kind 0 (first button) confirms, kind 1 (second
 * button) declines, kind 2 (the dialog closed) declines when no button answered. An answer is
 * given once: the request's actions are cleared before the chosen one runs, so the close that
 * follows a button runs nothing more.
 */
public final class ValueAction implements CancellableJob, OverlayPresenter {
    public final int kind;
    public DialogRequest message;

    public ValueAction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean perform() {
        answer(kind == 0);
        return true;
    }

    @Override
    public void handleDismiss(boolean animate) {
        answer(false);
    }

    private void answer(boolean positive) {
        DialogRequest request = this.message;
        Function0<kotlin.Unit> action = positive ? request.getOnPositive() : request.getOnNegative();
        request.setOnPositive(null);
        request.setOnNegative(null);
        if (action != null) {
            action.invoke();
        }
    }
}
