package unnamed;

import java.util.function.Consumer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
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
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

// The rest of DispatchingCallback: the roles that nothing in the program creates (the streaming
// dialog's dismissal, the snapshot existence check). The kept roles stand in DispatchingCallback.java.
public final class DispatchingCallback implements CancellableJob, OverlayPresenter {
    @Override
    public void handleDismiss(boolean on) {
        StreamingCycleScheduler sched = (StreamingCycleScheduler)((SelectionRequest)this.target).supplier;
        sched.schedule();
    }

    @Override
    public boolean perform() {
        ViewBindingHolder binding = (ViewBindingHolder)this.target;
        Context ctx = (MainActivity)binding.content;
        Uri uri = (Uri)binding.items;
        Logger2 log = MediaStoreUtils.LOG;
        // This block is left early only when the query returns a cursor with a first row. Falling
        // off its end means the snapshot is treated as missing.
        exists: {
            try {
                Cursor cursor = ctx.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    boolean found;
                    try {
                        found = cursor.moveToFirst();
                    }
                    catch (Throwable throwable) {
                        try {
                            cursor.close();
                        }
                        catch (Throwable throwable2) {
                            throwable.addSuppressed(throwable2);
                        }
                        throw throwable;
                    }
                    if (found) {
                        cursor.close();
                        break exists;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            catch (Exception exception) {
                MediaStoreUtils.LOG.error(exception.getMessage());
            }
            Logger2 log1 = MediaUtils.getTagFor(binding);
            log1.info("Snap shot is not exist");
            binding.fadeOut();
            return true;
        }
        if (MediaStoreUtils.deleteUri(ctx, (Uri)binding.items)) {
            Logger2 log2 = MediaUtils.getTagFor(binding);
            log2.info("Snap shot deleted");
            binding.fadeOut();
        } else {
            Logger2 log3 = MediaUtils.getTagFor(binding);
            log3.error("Failed to delete snap shot");
        }
        return true;
    }
}
