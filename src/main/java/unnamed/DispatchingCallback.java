/*
 * Routes callbacks by kind. The muxer's recording start, snapshot consumption, playback state
 * changes, window insets, background task results and the snapshot delete job each cast target to
 * their own type and act on it. Most UI work is not done directly: it is posted as
 * ViewUpdateRunnable, SubmitTask or DispatchRunnable2 messages to a handler or fragment, most of
 * them with the target stored before a store-store fence. accept sends kinds 0 and 13 to onResult
 * and treats every other kind as an ArgsBuilder feed.
 */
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

/**
 * One object serves several callback interfaces. `kind` picks the branch in the methods that
 * switch on it, and `target` must hold the type that branch casts to, or a ClassCastException
 * follows. The roles kept here are the ones the program creates or calls: the window insets of the
 * monitor root layout (1, MonitorFragment's), the file list (2), the clip player (3), the transfer
 * player (12) and the terms of service (11), the
 * local recording start (8), the monitor's stream config result (0), the clip player's load
 * result (13), the playback state listener and the snapshot preview's delete (14, SlotHolder kind
 * 15's confirmation). The streaming dialog's dismissal waits in DispatchingCallback.2.java
 * (pending).
 */
public final class DispatchingCallback implements Consumer, OnApplyWindowInsetsListener, ValueConsumer, CancellableJob {
    /**
     * Fixed at construction; accept, onApplyWindowInsets and onResult branch on it.
     */
    public final int kind;
    /**
     * Set by the creator after construction and read on every callback, so it must be in place
     * before the first one fires.
     */
    public Object target;

    public DispatchingCallback(int k) { this.kind = k; }

    /** The muxer's name for onRecordingStarted (kind 8): the first audio sample was written. */
    public void onFirstSample() {
        onRecordingStarted();
    }

    /**
     * The stored clip name is the writer's file name plus ".mp4", so "clip001" becomes
     * "clip001.mp4"; the timestamp goes only to the log. After saving the name and switching the
     * controller's recording on, it hands a SubmitTask of kind 6 to the encoder fragment, with its
     * target stored before the fence.
     */
    public void onRecordingStarted() {
        MuxerRecorder recorder = (MuxerRecorder)this.target;
        VideoFileWriter writer = recorder.fileWriter;
        String name = StringUtils2.concat(new StringBuilder(), writer.fileName, ".mp4");
        long ts = System.currentTimeMillis();
        Logger2 logger = MediaUtils.getTagFor(recorder);
        StringBuilder sb2 = new StringBuilder("onRecordingStarted:");
        sb2.append(ts);
        logger.debug(sb2.toString());
        PreferenceStore.put(PreferenceKey.PENDING_LOCAL_REC_CLIP_NAME, name);
        StreamRecordingController ctrl = recorder.recorderController;
        StreamRecordingController.toggleRecording(ctrl, true);
        MonitorFragment fragment = ctrl.encoder;
        SubmitTask message = new SubmitTask(6);
        message.target = fragment;
        VarHandle.storeStoreFence();
        fragment.postTask(message);
    }

    @Override
    public void accept(Object item) {
        if (this.kind == 0 || this.kind == 13) {
            // The monitor's stream config (0) and the player's clip load hand their result over as a task result.
            this.onResult(item);
            return;
        }
        // Any kind other than 0 and 13 needs an ArgsBuilder target and a TimeWindow item; anything
        // else throws ClassCastException.
        ArgsBuilder receiver = (ArgsBuilder)this.target;
        TimeWindow snapshot = (TimeWindow)item;
        receiver.add(snapshot);
    }

    /**
     * Turns one player state into runnables posted to the controller's handler, so the views
     * update on that handler's thread. Every call posts at least two of them: kind 9 or 8, then
     * kind 10 or 0. Example: an unfinished category 1 state that is not UNINITIALIZED,
     * WAIT_SURFACE, OPEN_REQUESTING or a continuous step updates the tracker with true and posts
     * 9, then 0.
     */
    public void onPlaybackStateChanged(PlayerState state) {
        PlaybackController2 tgt = (PlaybackController2)this.target;
        Logger2 log = PlaybackController2.LOG;
        Handler h = tgt.handler;
        PlayerState waitSurface = PlayerState.WAIT_SURFACE;
        PlayerState uninitialized = PlayerState.UNINITIALIZED;
        // UNINITIALIZED posts kind 2 and skips the tracker update and the open and continuous-step
        // handling below.
        if (state == uninitialized) {
            ViewUpdateRunnable r = new ViewUpdateRunnable(2);
            r.target = tgt;
            VarHandle.storeStoreFence();
            h.post(r);
        } else {
            // The tracker gets true only for category 1 states other than WAIT_SURFACE, together
            // with the state's own buffering flag.
            tgt.positionTracker.update(state.category == 1 && state != waitSurface, state.buffering);
            if (state != PlayerState.OPEN_REQUESTING && state != waitSurface) {
                // The paused flag makes kind 4 post once; while it stays true, later
                // continuous-step states post nothing here.
                if ((state == PlayerState.CONTINUOUS_STEP_FORWARD || state == PlayerState.CONTINUOUS_STEP_BACKWARD
                        || state == PlayerState.CONTINUOUS_STEP) && !tgt.paused) {
                    tgt.paused = true;
                    log.info("[VERIC PLAYBACK]ContinuousStep start");
                    ViewUpdateRunnable r = new ViewUpdateRunnable(4);
                    r.target = tgt;
                    VarHandle.storeStoreFence();
                    h.post(r);
                }
            } else {
                ViewUpdateRunnable r = new ViewUpdateRunnable(3);
                r.target = tgt;
                VarHandle.storeStoreFence();
                h.post(r);
            }
            // WAIT_SURFACE has already posted kind 3 above, so it posts both 3 and 5.
            if (state == waitSurface) {
                ViewUpdateRunnable r = new ViewUpdateRunnable(5);
                r.target = tgt;
                VarHandle.storeStoreFence();
                h.post(r);
            }
        }
        int code = state.category;
        boolean flag = code == 3 || code == 5;
        boolean flag2 = state.finished;
        bufferingCheck: {
            // The looping flag latches a buffering episode. Kind 6 posts when an episode starts in
            // a category 3 or 5 state, and kind 7 posts when UNINITIALIZED or a category 6 state
            // ends it. Repeated states in between post neither.
            if (flag) {
                int ordinal = state.ordinal();
                // Ordinals 5 and 28 depend on the declaration order of PlayerState. Reordering its
                // constants changes which states count here.
                if (ordinal == 5 || ordinal == 28 || state.buffering) {
                    if (!tgt.looping) {
                        log.info("[VERIC PLAYBACK]onBufferingPlayRequest start");
                        tgt.looping = true;
                        ViewUpdateRunnable r3 = new ViewUpdateRunnable(6);
                        r3.target = tgt;
                        VarHandle.storeStoreFence();
                        h.post(r3);
                    }
                    break bufferingCheck;
                }
            }
            if ((state == uninitialized || code == 6) && tgt.looping) {
                log.info("[VERIC PLAYBACK]onBufferingPlayRequest end");
                tgt.looping = false;
                ViewUpdateRunnable r4 = new ViewUpdateRunnable(7);
                r4.target = tgt;
                VarHandle.storeStoreFence();
                h.post(r4);
            }
        }
        // Kind 9 goes out only for an unfinished category 1 state other than WAIT_SURFACE; every
        // other state posts kind 8.
        if (!flag2 && code == 1 && state != waitSurface) {
            ViewUpdateRunnable r = new ViewUpdateRunnable(9);
            r.target = tgt;
            VarHandle.storeStoreFence();
            h.post(r);
        } else {
            ViewUpdateRunnable r = new ViewUpdateRunnable(8);
            r.target = tgt;
            VarHandle.storeStoreFence();
            h.post(r);
        }
        // Finished states post kind 10 and return; all others post kind 0.
        if (flag2) {
            ViewUpdateRunnable r5 = new ViewUpdateRunnable(10);
            r5.target = tgt;
            VarHandle.storeStoreFence();
            h.post(r5);
            return;
        }
        ViewUpdateRunnable r6 = new ViewUpdateRunnable(0);
        r6.target = tgt;
        VarHandle.storeStoreFence();
        h.post(r6);
    }

    /**
     * Each branch casts target to its own type, applies the system bar insets as padding or
     * margins, and returns CONSUMED. Any kind other than 1, 2, 3 and 12 lands in the last branch
     * and needs a TermsOfServiceActivity target.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets barInsets;
        switch (this.kind) {
            case 1: {
                ViewGroup.MarginLayoutParams lp;
                MonitorController controller = (MonitorController)this.target;
                MonitorRootLayout parent = controller.rootLayout2;
                barInsets = insets.getInsets(135);
                // The stored scaling falls back to MAXIMUM_SCREEN; its adjusted status is used
                // only for the color reference bar after the loop.
                ScreenScalingStatus status = (ScreenScalingStatus)PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, ScreenScalingStatus.MAXIMUM_SCREEN);
                ScreenScalingStatus adjusted = status.getAdjustedStatus();
                int index = 0;
                // The three masking views take the insets as left, right and bottom padding, with
                // no top. The control and info layouts take them as margins, top or bottom
                // depending on where they sit. The scale bar gets only start and end margins. Each
                // margin branch needs ConstraintLayout.LayoutParams, or it throws
                // ClassCastException.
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
                        int margin = controller.context.getResources().getDimensionPixelSize(R.dimen.take_picture_guide_margin);
                        // The guide text adds its own margin to the insets: a bottom inset of 48
                        // px and a margin of 16 px give a 64 px bottom margin. The start margin
                        // grows from the left inset in the same way.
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
                parent.applyColorReferenceBarMargin(adjusted, barInsets.top, controller.functionFragment.isPortrait());
                return WindowInsetsCompat.CONSUMED;
            }
            case 3: {
                ClipInfoPresenter vh = (ClipInfoPresenter)this.target;
                barInsets = insets.getInsets(135);
                // The root view skips the top inset, which the content view takes as padding
                // instead.
                v.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
                vh.contentView.setPadding(0, barInsets.top, 0, 0);
                return WindowInsetsCompat.CONSUMED;
            }
            case 2: {
                LayoutOverlay ov = (LayoutOverlay)this.target;
                v.getClass();
                // This branch reads mask 130, where the others read 135.
                barInsets = insets.getInsets(130);
                barInsets.getClass();
                int systemBottom = barInsets.bottom;
                ov.hintState = systemBottom;
                v.setPadding(barInsets.left, 0, barInsets.right, 0);
                DynamicMenuLayoutBinding binding = ov.controller;
                binding.dynamicMenu.setInsetsPadding(Insets.of(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom));
                // The list's bottom padding is the header height plus the bottom inset, for
                // example 56 + 48 = 104 px. The same bottom inset is kept in hintState.
                binding.recyclerView.setPadding(0, 0, 0, (ov.context.getResources().getDimensionPixelSize(R.dimen.header_layout_height) + systemBottom));
                return WindowInsetsCompat.CONSUMED;
            }
            case 12: {
                // The transfer player (ClipTransferFragment): its root layout keeps clear of the
                // system bars on every side.
                barInsets = insets.getInsets(135);
                v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
        TermsOfServiceActivity tos = (TermsOfServiceActivity)this.target;
        v.getClass();
        barInsets = insets.getInsets(135);
        barInsets.getClass();
        // The bottom inset goes to the WebView instead of the root; when the WebView value is
        // null, no view gets it.
        v.setPadding(barInsets.left, barInsets.top, barInsets.right, 0);
        WebView wv = (android.webkit.WebView)tos.webView.getValue();
        if (wv != null) {
            wv.setPadding(0, 0, 0, barInsets.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes the data of the task result, as a StreamSource, to the fragment's
                // overlay.
                ScreenState setp = (ScreenState)this.target;
                BackgroundTaskResult outer = (BackgroundTaskResult)result;
                StreamSource streamingInfo = (StreamSource)outer.data;
                setp.fragment.setOverlay(streamingInfo);
                break;
            }
            default: {
                // Every other kind handles a clip load: target must be a PlayerClipInfoFragment,
                // and result a BackgroundTaskResult whose data is a ClipResult on success.
                PlayerClipInfoFragment self = (PlayerClipInfoFragment)this.target;
                BackgroundTaskResult r = (BackgroundTaskResult)result;
                if (r.success) {
                    Object pl = r.data;
                    pl.getClass();
                    ClipResult cache = (ClipResult)pl;
                    Mp4ContentItem self2 = (Mp4ContentItem)((CheckableSession)self.model).owner;
                    boolean found = false;
                    // The search looks only in the storage keyed by the current item's driveKey
                    // and walks every folder list in it. A clip matches when frame rate, bitrate
                    // and umid agree, with umid compared null-safely. Every element is cast to
                    // Mp4ContentItem, so any other MediaClip type throws ClassCastException.
                    Map inner = (Map)cache.clips.get(self2.driveKey);
                    if (inner != null) {
                        Iterable values = inner.values();
                        if (values != null) {
                            Iterator it = values.iterator();
                            while (true) {
                                if (it.hasNext() == false) {
                                    found = false;
                                    break;
                                }
                                List list = (List)it.next();
                                list.getClass();
                                Iterator it2 = ((java.lang.Iterable)list).iterator();
                                Object clip = null;
                                while (true) {
                                    if (it2.hasNext() == false) {
                                        break;
                                    }
                                    Object candidate = it2.next();
                                    MediaClip mediaClip = (MediaClip)candidate;
                                    mediaClip.getClass();
                                    Mp4ContentItem it3 = (Mp4ContentItem)mediaClip;
                                    boolean matches = false;
                                    if (it3.frameRate == self2.frameRate
                                            && it3.bitrate == self2.bitrate
                                            && Intrinsics.areEqual(it3.umid, self2.umid)) {
                                        matches = true;
                                    }
                                    if (matches) {
                                        clip = candidate;
                                        break;
                                    }
                                }
                                if ((MediaClip)clip != null) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Only whether a match exists matters; the ContentsInfo is built from the
                    // playback presenter's current item, not from the matched clip.
                    if (found) {
                        ClipInfoPresenter holder = (ClipInfoPresenter)self.presenter;
                        boolean autoplay = ((CheckableSession)self.model).visible;
                        MonitorPlayBackPresenter bp = (MonitorPlayBackPresenter)holder.playbackPresenter;
                        Mp4ContentItem delegate = (Mp4ContentItem)((CheckableSession)bp.content).owner;
                        // Fields map across names: contentsId takes bitrate, slotId takes
                        // frameRate, fileId takes channels and framesPerThousandSeconds takes
                        // timeBase.
                        long contentsId = delegate.bitrate;
                        int slotId = delegate.frameRate;
                        int fileId = delegate.channels;
                        long startTimeCode = delegate.startTime;
                        long endTimeCode = delegate.endTime;
                        long duration = delegate.timeBase;
                        ContentsInfo ci = new ContentsInfo();
                        ci.contentsId = contentsId;
                        ci.slotId = slotId;
                        ci.fileId = fileId;
                        ci.startTimeCode = startTimeCode;
                        ci.endTimeCode = endTimeCode;
                        ci.framesPerThousandSeconds = duration;
                        VarHandle.storeStoreFence();
                        PlaybackController2 sm = bp.playbackController;
                        sm.audioSource = ci;
                        // When the model was not yet visible, event 4 goes out at once and
                        // released stays false. When it was visible, released is set true, and
                        // event 4 is sent only if the player's current state has category 1, which
                        // also clears released. In every case visible ends up true.
                        sm.released = autoplay;
                        PlaybackController ctrl = sm.stepper;
                        if (autoplay) {
                            if (ctrl.getCurrentState().category == 1) {
                                sm.released = false;
                                ctrl.sendEvent(4, ci);
                            }
                        } else {
                            ctrl.sendEvent(4, ci);
                        }
                        ((CheckableSession)self.model).visible = true;
                    } else {
                        Logger2 log2 = MediaUtils.getTagFor(self);
                        log2.error("Clip not found");
                        ((CheckableSession)self.model).setMessage(self.getString(R.string.dlg_msg_common_load_clip_failed));
                        // A missing clip and a failed load both set the same failure message and
                        // post the same DispatchRunnable2 of kind 27.
                        DispatchRunnable2 r2 = new DispatchRunnable2(27, self);
                        self.post(r2);
                    }
                } else {
                    ((CheckableSession)self.model).setMessage(self.getString(R.string.dlg_msg_common_load_clip_failed));
                    DispatchRunnable2 r2 = new DispatchRunnable2(27, self);
                    self.post(r2);
                }
                break;
            }
        }
    }

    /**
     * Checks that the snapshot URI still resolves to a row before deleting it. A null cursor, an
     * empty cursor or an exception while querying all count as a missing snapshot: the view fades
     * out and nothing is deleted. Every path that returns gives true.
     */
    @Override
    public boolean perform() {
        ViewBindingHolder binding = (ViewBindingHolder)this.target;
        Context ctx = (MainActivity)binding.content;
        Uri uri = (Uri)binding.items;
        Logger2 log = MediaStoreUtils.LOG;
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
        // The view fades out only when the delete succeeds; on failure it stays and an error is
        // logged.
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
