/*
 * Runnable that reports one load event to the event listener held by target.secondary, choosing
 * the event by mode and passing the Integer and MediaPeriodId from argPair along with callback and
 * extra.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable
{
    public AdvancedFocusItem target;
    public Pair argPair;
    public IdGenerator callback;
    public Callback extra;
    /**
     * 0 reports a completed load, 1 a canceled load, and any other value a started load; fixed at
     * construction.
     */
    public final int mode;
    
    public DispatchTask(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        // argPair must hold an Integer first and a MediaPeriodId second, and target.secondary must be
        // a ControllerHolder; otherwise the casts throw ClassCastException.
        switch (this.mode) {
            case 0: {
                // Fields are read only when run executes, so target, argPair, callback and extra
                // must be assigned before run is called.
                final AdvancedFocusItem target = this.target;
                final Pair argPair = this.argPair;
                final IdGenerator callback = this.callback;
                final Callback extra = this.extra;
                ((ControllerHolder)target.secondary).eventListener.onLoadCompleted((Integer)argPair.first, (MediaPeriodId)argPair.second, callback, extra);
                return;
            }
            case 1: {
                final AdvancedFocusItem target = this.target;
                final Pair argPair = this.argPair;
                final IdGenerator callback = this.callback;
                final Callback extra = this.extra;
                ((ControllerHolder)target.secondary).eventListener.onLoadCanceled((Integer)argPair.first, (MediaPeriodId)argPair.second, callback, extra);
                return;
            }
            // Any mode other than 0 or 1, for example 2 or -1, reports onLoadStarted.
            default: {
                final AdvancedFocusItem target = this.target;
                final Pair argPair = this.argPair;
                final IdGenerator callback = this.callback;
                final Callback extra = this.extra;
                ((ControllerHolder)target.secondary).eventListener.onLoadStarted((Integer)argPair.first, (MediaPeriodId)argPair.second, callback, extra);
                return;
            }
        }
    }
}
