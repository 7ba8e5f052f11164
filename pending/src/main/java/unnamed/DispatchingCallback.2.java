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
// dialog's dismissal, the snapshot existence check and the monitor root layout's window insets
// (1)). The kept roles stand in DispatchingCallback.java.
public final class DispatchingCallback implements CancellableJob, OverlayPresenter, OnApplyWindowInsetsListener {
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

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets barInsets;
        switch (this.kind) {
            case 1: {
                ViewGroup.MarginLayoutParams lp;
                MonitorController controller = (MonitorController)this.target;
                MonitorRootLayout parent = controller.rootLayout2;
                barInsets = insets.getInsets(135);
                ScreenScalingStatus status = (ScreenScalingStatus)PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN);
                ScreenScalingStatus adjusted = status.getAdjustedStatus();
                int index = 0;
                // Only the children with the ids listed here are adjusted, and any other child
                // keeps its padding and margins.
                while (index < parent.getChildCount()) {
                    View child = parent.getChildAt(index);
                    if (child.getId() == R.id.monitorBackground) {
                        child.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
                    } else if (child.getId() == R.id.monitorMask) {
                        child.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
                    } else if (child.getId() == R.id.monitorMaximumScaleMask) {
                        child.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
                    } else if (child.getId() == R.id.monitorLeftControlLayout) {
                        lp = (ConstraintLayout.LayoutParams)child.getLayoutParams();
                        lp.setMargins(0, 0, 0, barInsets.bottom);
                        lp.setMarginStart(barInsets.left);
                        lp.setMarginEnd(barInsets.right);
                        child.setLayoutParams(lp);
                    } else if (child.getId() == R.id.monitorCameraInfoLayout) {
                        lp = (ConstraintLayout.LayoutParams)child.getLayoutParams();
                        lp.setMargins(0, barInsets.top, 0, 0);
                        lp.setMarginStart(barInsets.left);
                        lp.setMarginEnd(barInsets.right);
                        child.setLayoutParams(lp);
                    } else if (child.getId() == R.id.monitorLeftControlLayoutTop) {
                        lp = (ConstraintLayout.LayoutParams)child.getLayoutParams();
                        lp.setMargins(0, barInsets.top, 0, barInsets.bottom);
                        lp.setMarginStart(barInsets.left);
                        lp.setMarginEnd(barInsets.right);
                        child.setLayoutParams(lp);
                    } else if (child.getId() == R.id.monitorTakePictureGuideText) {
                        lp = (ConstraintLayout.LayoutParams)child.getLayoutParams();
                        // The guide dimen is added to both the bottom and start margins. With a
                        // margin of 16 and a bottom inset of 48, the bottom margin is 64 and the
                        // start margin is the left inset plus 16.
                        int margin = controller.context.getResources().getDimensionPixelSize(R.dimen.take_picture_guide_margin);
                        lp.setMargins(0, 0, 0, (barInsets.bottom + margin));
                        lp.setMarginStart(barInsets.left + margin);
                        child.setLayoutParams(lp);
                    } else if (child.getId() == R.id.monitorScaleBar) {
                        lp = (ConstraintLayout.LayoutParams)child.getLayoutParams();
                        lp.setMarginStart(barInsets.left);
                        lp.setMarginEnd(barInsets.right);
                        child.setLayoutParams(lp);
                    }
                    index += 1;
                }
                // The stored scale defaults to MAXIMUM_SCREEN, and its adjusted value decides how
                // the top inset is applied.
                parent.applyColorReferenceBarMargin(adjusted, barInsets.top, controller.fragment.isPortrait());
                return WindowInsetsCompat.CONSUMED;
            }
        }
        return insets;
    }
}
