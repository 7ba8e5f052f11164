/*
 * Implements OverlayPresenter so that each dismissal, whatever its flag, calls schedule on the
 * StreamingCycleScheduler reached through the SelectionRequest stored in target.
 */
package unnamed;

import java.util.function.Consumer;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

// The rest of DispatchingCallback: the role that nothing in the program creates (the streaming
// dialog's dismissal). The kept roles stand in DispatchingCallback.java.
final class DispatchingCallback implements OverlayPresenter {
    /**
     * Must hold a SelectionRequest whose supplier is a StreamingCycleScheduler, since
     * handleDismiss casts both and would throw ClassCastException otherwise.
     */
    public Object target;

    /**
     * The on flag is never read, so showing and hiding both lead to the same schedule call.
     */
    @Override
    public void handleDismiss(boolean on) {
        StreamingCycleScheduler sched = (StreamingCycleScheduler)((SelectionRequest)this.target).supplier;
        sched.schedule();
    }
}
