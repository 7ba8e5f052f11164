/*
 * Runs one queued job per instance: run() picks a case by the instance's kind number, casts the
 * shared target field to the type that case expects, and acts on it. Most cases make a single call
 * on their target. A few keep a counter or flag so that repeated runs behave differently: the
 * countdown, the reference count, the idle counter, the one-shot runnable and the pending shooting
 * mode. The font case hands off to loadEmojiFont, which fetches, builds and reports to a listener.
 * A kind with no case here returns without doing anything, and a target of the wrong type for its
 * kind fails at the cast.
 */
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;

import android.graphics.Typeface;
import android.os.Trace;
import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.EnumSet;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;

// The rest of DispatchRunnable: kinds 0, 1 (operation timeout, countdown; in DispatchRunnable.java
// these numbers are the file upload's refusals, which RemoteControlSession.uploadFile posts),
// 17 (semaphore-guarded session read) and 19 (only from ActionTimerTask.2.java), whose targets no
// creator sets; the kinds that nothing in the program creates (2, 3, 7, 8,
// 11, 12, 14, 18, 20, 26, 28), kind 4 (only from CallbackRouter.2.java), kind 9 (the media
// player's VideoSinkImpl), kind 6 (the scanner preview's rotation, only from DisplayRotationListener,
// outside the launcher's closure), kind 13 (the QR scanner's layout on a display change, only from
// DisplayChangeListener, which only QrCameraScanner creates, and nothing creates that) and kind 15 with loadEmojiFont (the emoji font loader, a library copy;
// SwitchTask's kind 7 names DispatchRunnable(15) for another job, with fields this class lacks).
// The other kinds stand in DispatchRunnable.java.
public final class DispatchRunnable implements Runnable {
    /**
     * Loads a font on the calling thread and reports the outcome to the loader state's listener,
     * read under the state's lock. Every failure, whether thrown by the fetch, by the status check
     * or by the build, ends in the catch block, so the listener sees either onLoaded or onFailed,
     * and complete() runs after either.
     */
    private final void loadEmojiFont() {
        final EmojiFontLoaderState emojiFontLoaderStateInternal = (EmojiFontLoaderState) this.target;
        // With no listener there is no one to report to, so the method returns before fetching and
        // complete() is never called on this path.
        synchronized (emojiFontLoaderStateInternal.lock) {
            if (emojiFontLoaderStateInternal.listener == null) {
                return;
            }
        }
        try {
            final FontFileInfo fetchFonts = emojiFontLoaderStateInternal.fetchFonts();
            final int statusCode = fetchFonts.statusCode;
            // Status 2 is still a failure: after passing through the lock once, it falls into the
            // nonzero check below and is reported through onFailed.
            if (statusCode == 2) {
                // Waits until any other holder of the lock has released it.
                synchronized (emojiFontLoaderStateInternal.lock) {
                }
            }
            // Thrown deliberately so that the catch below turns a bad status into an onFailed
            // call; for example, status 1 produces the message "fetchFonts result is not OK. (1)".
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            final ResourceHolder resourceHolder;
            try {
                // The trace sections are nested, and each endSection sits in its own finally, so
                // both sections close even when building or reading the metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final Typeface build = TypefaceFactory.createFromFontInfo(emojiFontLoaderStateInternal.context, new FontFileInfo[] {fetchFonts}, 0);
                final MappedByteBuffer openFontBuffer = EqualityUtil.openFontBuffer(emojiFontLoaderStateInternal.context, fetchFonts.fontFile);
                // Either a missing typeface or a buffer that could not be mapped counts as a
                // failure; both are needed to make the ResourceHolder.
                if (openFontBuffer == null || build == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    resourceHolder = new ResourceHolder(build, ClampUtil.readMetadata(openFontBuffer));
                }
                finally {
                    Trace.endSection();
                }
            }
            finally {
                Trace.endSection();
            }
            // The listener is read again here under the lock instead of reusing the earlier check,
            // so a listener set to null since then receives nothing.
            synchronized (emojiFontLoaderStateInternal.lock) {
                final LoaderCallback listener = emojiFontLoaderStateInternal.listener;
                if (listener != null) {
                    listener.onLoaded(resourceHolder);
                }
            }
            emojiFontLoaderStateInternal.complete();
            return;
        }
        catch (Throwable t) {
            synchronized (emojiFontLoaderStateInternal.lock) {
                final LoaderCallback listener2 = emojiFontLoaderStateInternal.listener;
                if (listener2 != null) {
                    listener2.onFailed(t);
                }
            }
            emojiFontLoaderStateInternal.complete();
            return;
        }
    }

    @Override
    public final void run() {
        // Each case casts target to its own type, so the kind number and the target type have to
        // agree before run() is called.
        switch (this.kind) {
            case 28: {
                final PlaybackEventSink playbackListener3 = (PlaybackEventSink)this.target;
                playbackListener3.player.internal.setPaused(false);
                return;
            }
            case 26: {
                final FramingTask framingTask = (FramingTask)this.target;
                final MonitorFragment presenter = framingTask.controller.presenter;
                presenter.exposureController2.refreshFunction(framingTask.key);
                return;
            }
            case 20: {
                MonitorFramingPresetList.autoScrollStep((MonitorFramingPresetList)this.target);
                return;
            }
            case 18: {
                ((WorkerTask)this.target).execute();
                return;
            }
            case 16: {
                StreamUtils.closeQuietly((ByteArrayInputStream)this.target);
                return;
            }
            case 15: {
                this.loadEmojiFont();
                return;
            }
            case 14: {
                // The empty synchronized block makes the thread wait until no one else holds the
                // message's monitor before delivering it.
                final PendingPlayerMessage playerMessage = (PendingPlayerMessage)this.target;
                try {
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    }
                    finally {
                        // Marked processed in the finally, so it is marked even when handleMessage
                        // throws.
                        playerMessage.markProcessed(true);
                    }
                    return;
                }
                catch (PlaybackError t) {
                    ClassFinder.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", t);
                    throw new RuntimeException(t);
                }
            }
            case 13: {
                final QrCameraScanner controller2 = ((DisplayChangeListener)this.target).controller;
                // Android's Configuration uses 1 for portrait and 2 for landscape, which the log
                // line maps; any other value prints UNKNOWN.
                final int orientation = controller2.parentLayout.getContext().getResources().getConfiguration().orientation;
                QrCameraScanner.LOG.debug("initLayout orientation={}", (orientation != 1) ? ((orientation != 2) ? "UNKNOWN" : "LANDSCAPE") : "PORTRAIT");
                // The surface is resized only when neither stored dimension is 1; for example,
                // 1920 by 1080 is applied, while 1920 by 1 is skipped.
                if (controller2.previewWidth != 1 && controller2.previewHeight != 1) {
                    controller2.updatePreviewSurface(controller2.previewWidth, controller2.previewHeight, true);
                }
                return;
            }
            case 12: {
                final AudioTrackHolder audioTrackHolder = (AudioTrackHolder)this.target;
                // The threshold is inclusive: an idleTime of 300000 sets needsRefresh and restarts
                // the count at 0, while 299999 leaves both alone.
                if (audioTrackHolder.idleTime >= 300000L) {
                    ((DeviceSettings)audioTrackHolder.settingsHolder.settings).needsRefresh = true;
                    audioTrackHolder.idleTime = 0L;
                }
                return;
            }
            case 11: {
                final Controller2 controller3 = (Controller2)this.target;
                controller3.post(controller3.snapshot(), 1028, new CameraMessage(25));
                // The handler is flushed right after the post, so the queued message is pushed out
                // within this same run.
                controller3.handler.flush();
                return;
            }
            case 9: {
                final RefCountedResource refCountedResource = (RefCountedResource)this.target;
                // Decrements first and then decides: a count going from 1 to 0 releases the
                // resource, a count going from 0 to -1 goes to Checks.error with "-1" instead, and
                // anything still positive only stores the smaller count.
                final int refCount = refCountedResource.refCount - 1;
                if ((refCountedResource.refCount = refCount) <= 0) {
                    if (refCount >= 0) {
                        refCountedResource.resource.release();
                        return;
                    }
                    Checks.error(String.valueOf(refCount));
                }
                return;
            }
            case 8: {
                ((CameraButtonPanel) this.target).show();
                return;
            }
            case 7: {
                final PendingRunnable pendingRunnable = (PendingRunnable)this.target;
                final Runnable runnable = pendingRunnable.runnable;
                // The runnable is cleared only after it returns, so a second run does nothing, and
                // if the runnable throws, the field keeps it.
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.runnable = null;
                }
                return;
            }
            case 3: {
                final ConnectionHost liveViewOperation = (ConnectionHost)this.target;
                // Same rule as kind 4: an initialized operation reports nothing.
                if (!liveViewOperation.initialized) {
                    MediaUtils2.logDebugCall(PtpResponseCode.OperationNotSupported);
                    liveViewOperation.errorHandler.onModelChanged(PtpResponseCode.OperationNotSupported);
                }
                return;
            }
            case 2: {
                final ChannelState state = ((ChannelHolder)this.target).state;
                // The closed flag is set before draining, so anything that checks open during the
                // drain already sees the channel as closed.
                state.open = false;
                state.drain();
                return;
            }
            case 19: {
                final ShootingStateUpdater updater = (ShootingStateUpdater) ((ActionTimerTask)this.target).target;
                // Once pendingMode is 1, later runs change nothing until something else resets it;
                // the first run rebuilds the screen state from the connector's current monitor
                // status.
                if (updater.pendingMode != 1) {
                    updater.pendingMode = 1;
                    final ScreenState cameraState = updater.fragment.cameraState;
                    final ConnectorStatus current = cameraState.connectorStatus;
                    cameraState.update(current, ScreenState.toState(current.monitorStatus));
                }
                return;
            }
            case 17: {
                final Controller controller = (Controller)this.target;
                final Semaphore semaphore = controller.semaphore;
                final SessionListener listener = controller.listener;
                // Returning before acquire keeps a run with no listener from touching the
                // semaphore at all.
                if (listener == null) {
                    return;
                }
                try {
                    semaphore.acquire();
                    listener.onSession(controller.source.read());
                    return;
                }
                catch (InterruptedException ex2) {
                    return;
                }
                finally {
                    semaphore.release();
                }
            }
            case 1: {
                final CountdownTask countdownTask = (CountdownTask)this.target;
                synchronized (countdownTask.lock) {
                    // A finished countdown ignores further ticks; otherwise each tick takes one
                    // off remaining under the lock.
                    if (!countdownTask.finished) {
                        final long remaining = countdownTask.remaining - 1L;
                        if ((countdownTask.remaining = remaining) <= 0L) {
                            // From 1 the count reaches 0 and finish() runs; from 0 it drops to -1
                            // and an IllegalStateException is stored in failure instead.
                            if (remaining < 0L) {
                                final IllegalStateException ex4 = new IllegalStateException();
                                synchronized (countdownTask.lock) {
                                    countdownTask.failure = ex4;
                                }
                            }
                            else {
                                countdownTask.finish();
                            }
                        }
                    }
                }
                return;
            }
            case 0: {
                final TimeoutOperation timeoutOperation2 = (TimeoutOperation)this.target;
                // A completed operation is left alone; otherwise the timeout is logged even when
                // there is no queue to notify.
                if (!timeoutOperation2.completed) {
                    MediaUtils2.logDebugCall("Operation Time out: " + timeoutOperation2.operationCode);
                    final RequestQueue queue2 = timeoutOperation2.queue;
                    if (queue2 != null) {
                        final PtpOperationCode operationCode2 = timeoutOperation2.operationCode;
                        if (queue2.closed) {
                            return;
                        }
                        MediaUtils2.logDebugCall(operationCode2);
                        // The timed-out operation is answered as DeviceBusy with an empty
                        // parameter list, and only after that are the operation's callbacks
                        // dispatched; a closed queue gets neither.
                        queue2.onEvent(operationCode2, PtpResponseCode.DeviceBusy, Collections.emptyList());
                        queue2.callbacks.dispatch(operationCode2);
                    }
                }
                return;
            }
            case 6: {
                CameraPreview.a((CameraPreview) ((CallbackForwarder)this.target).target);
                return;
            }
        }
    }
}
