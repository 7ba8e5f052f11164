package unnamed;

import android.media.MediaCodec;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem.SelectItemLayoutManager;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;

/**
 * Runnable for several small tasks. taskType picks the branch, and target must hold the matching
 * type or the cast fails.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public Object target;

    public TaskRunnable(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                LifecycleState state = (LifecycleState) this.target;
                androidx.lifecycle.LifecycleRegistry registry = state.registry;
                // ON_PAUSE is sent only when no component is resumed. ON_STOP also requires
                // pauseSent, so stop is never sent before pause.
                if (state.resumedCounter == 0) {
                    state.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (state.startedCounter == 0 && state.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    state.stopSent = true;
                    return;
                }
                return;
            case 1:
                SshClient2 terminator = (SshClient2) this.target;
                // The client is nulled after teardown, so running this again does nothing.
                if (terminator.client != null) {
                    Logger3 logger = CameraFocusStateReader.LOG;
                    logger.info("SshClientTerminator terminate START.");
                    terminator.client.stopTunnel();
                    terminator.client.disconnect();
                    terminator.client.deleteInstance();
                    terminator.client = null;
                    logger.info("SshClientTerminator terminate FINISHED.");
                    return;
                }
                return;
            case 2:
                EncoderType encoderType = EncoderType.ENCODER;
                MediaEncoder encoder = (MediaEncoder) this.target;
                Logger3 encoderLog = MediaEncoder.LOG;
                EncoderController controller = encoder.controller;
                Surface surface = encoder.getInputSurface();
                EncoderController.LOG.debug("onPrepared:encoder={} surface:{}", encoder, surface);
                // Surface encoders hand their input surface to the preview before the codec
                // starts.
                if (encoder instanceof SurfaceEncoder) {
                    ControllerLogs.of(controller).trace("onSurfacePrepared");
                    SurfaceCallback surfaceCallback = controller.session.host.state.preview.surfaceCallback;
                    if (surfaceCallback != null) {
                        surfaceCallback.onSurface(surface);
                    }
                }
                encoder.codec.start();
                System.nanoTime();
                encoder.onStart();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // consecutive dequeue timeouts; after 300 the controller is stopped and notified
                int i = 0;
                try {
                    Serializable pending = null;
                    while (encoder.running) {
                        // The timeout is in microseconds: 100 ms per wait. 300 consecutive
                        // timeouts is about 30 s with no output before stop and onError.
                        int dequeueOutputBuffer = encoder.codec.dequeueOutputBuffer(bufferInfo, 100000L);
                        if (dequeueOutputBuffer == -1) {
                            encoderLog.trace("do nothing");
                            if (i < 300) {
                                i++;
                                continue;
                            }
                            controller.stop();
                            controller.onError(encoderType);
                        } else {
                            // Format-changed (-2) goes on to drain; other negative info codes are
                            // skipped without resetting the timeout count.
                            if (dequeueOutputBuffer < 0 && dequeueOutputBuffer != -2) {
                                continue;
                            }
                            pending = encoder.drain(dequeueOutputBuffer, bufferInfo, pending);
                            // Only a real buffer index is released; the format-change code has no
                            // buffer.
                            if (dequeueOutputBuffer >= 0) {
                                encoder.codec.releaseOutputBuffer(dequeueOutputBuffer, false);
                            }
                        }
                        // Any drained result, or reaching the timeout limit, restarts the count.
                        i = 0;
                    }
                } catch (Exception e) {
                    encoderLog.error(e.getMessage(), e);
                    controller.stop();
                    controller.onError(encoderType);
                } finally {
                    encoder.onStop();
                    controller.onReleased(encoder);
                    if (encoder.codec != null) {
                        encoder.codec.stop();
                        encoder.codec.release();
                        encoder.codec = null;
                    }
                }
                return;
            case 3:
                SelectItemLayoutManager selectItemLayoutManager = (SelectItemLayoutManager) this.target;
                View firstChild = selectItemLayoutManager.getChildAt(0);
                if (firstChild != null) {
                    int measuredHeight = firstChild.getHeight();
                    // Centres the pending item. Usable height is the view height minus twice the
                    // dimension; offset is half of that minus half the child height. Example: (800
                    // - 2*40)/2 - 100/2 = 310.
                    int i2 = selectItemLayoutManager.height - (selectItemLayoutManager.context.getResources().getDimensionPixelSize(2131165470) * 2);
                    int i3 = selectItemLayoutManager.pendingScrollPosition;
                    selectItemLayoutManager.scrollPosition = i3;
                    selectItemLayoutManager.scrollOffset = (i2 / 2) - (measuredHeight / 2);
                    ScrollState savedState = selectItemLayoutManager.savedState;
                    if (savedState != null) {
                        // -1 clears the saved anchor so the position set here is used.
                        savedState.anchorPosition = -1;
                    }
                    selectItemLayoutManager.requestLayout();
                    // -1 marks the pending scroll request as consumed.
                    selectItemLayoutManager.pendingScrollPosition = -1;
                    return;
                }
                return;
            case 4:
                SnapshotPreview snapshotPreview = (SnapshotPreview) this.target;
                DownloadTask binding = snapshotPreview.binding;
                // A null binding throws the uninitialized error instead of silently skipping.
                if (binding != null) {
                    ((ImageView) binding.previewImage).setVisibility(View.VISIBLE);
                    DownloadTask binding2 = snapshotPreview.binding;
                    if (binding2 != null) {
                        ((ImageView) binding2.placeholderImage).setVisibility(View.GONE);
                        return;
                    } else {
                        BaseContent.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    BaseContent.throwUninitialized("binding");
                    throw null;
                }
            case 5:
                ((View) this.target).setVisibility(View.GONE);
                return;
            // For any other taskType, target must be a WatchdogTask whose target is a WheelPicker.
            default:
                ((WheelPicker) ((WatchdogTask) this.target).target).requestLayout();
                return;
        }
    }
}
