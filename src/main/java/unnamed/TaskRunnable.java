/*
 * Runs one small job chosen by taskType against the target stored before run. Type 2 drives an
 * encoder's output loop: it hands a video encoder's input surface to the player, starts the codec
 * and feeds dequeued output to drain while the encoder runs. It then stops and releases the codec.
 * Type 4 swaps two image views in the preview's binding.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import java.io.Serializable;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for several small tasks. taskType picks the branch, and target must hold the matching
 * type or the cast fails. Kinds 2 (Recorder) and 4 (the snapshot preview shown once its zoom ends)
 * stand here; kinds 0, 1, 3, 5 and the default wait in TaskRunnable.2.java (pending).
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
            case 2:
                ComponentRole encoderType = ComponentRole.ENCODER;
                Recorder encoder = (Recorder) this.target;
                Logger3 encoderLog = CodecUtils.LOG;
                MuxerRecorder controller = encoder.muxerHolder;
                Surface surface = encoder.getInputSurface();
                MuxerRecorder.LOG.debug("onPrepared:encoder={} surface:{}", encoder, surface);
                if (encoder instanceof VideoEncoder) {
                    LoggerFactory.getLogger(controller.getClass()).trace("onSurfacePrepared");
                    // Only VideoEncoder instances hand over their surface, before codec.start; a
                    // null player skips it.
                    SurfaceListener surfaceCallback = controller.recorderController.encoder.monitorLayoutController.screenLayout.player;
                    if (surfaceCallback != null) {
                        surfaceCallback.setSurface(surface);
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
                        // timeouts is about 30 s with no output before stop and handleStopReason.
                        int dequeueOutputBuffer = encoder.codec.dequeueOutputBuffer(bufferInfo, 100000L);
                        // -1 is MediaCodec.INFO_TRY_AGAIN_LATER. The counter reaches 300 on the
                        // 300th timeout in a row, so the stop happens on the 301st. After
                        // stopping, i is reset and the loop goes on while encoder.running stays
                        // true.
                        if (dequeueOutputBuffer == -1) {
                            encoderLog.trace("do nothing");
                            if (i < 300) {
                                i++;
                                continue;
                            }
                            controller.stop();
                            controller.handleStopReason(encoderType);
                        } else {
                            // -2 is INFO_OUTPUT_FORMAT_CHANGED and still goes to drain. Any other
                            // negative code is skipped, and its continue also skips the reset, so
                            // it does not break a timeout streak.
                            if (dequeueOutputBuffer < 0 && dequeueOutputBuffer != -2) {
                                continue;
                            }
                            // drain gets back the value it returned last time, starting from null,
                            // so its state carries from one output to the next. Only a real buffer
                            // index (zero or more) is released afterward.
                            pending = encoder.drain(dequeueOutputBuffer, bufferInfo, pending);
                            if (dequeueOutputBuffer >= 0) {
                                encoder.codec.releaseOutputBuffer(dequeueOutputBuffer, false);
                            }
                        }
                        i = 0;
                    }
                } catch (Exception e) {
                    encoderLog.error(e.getMessage(), e);
                    controller.stop();
                    controller.handleStopReason(encoderType);
                } finally {
                    encoder.onStop();
                    controller.onEncoderStopped(encoder);
                    // Stop and release run only while a codec is attached; clearing the field
                    // leaves the encoder with none.
                    if (encoder.codec != null) {
                        encoder.codec.stop();
                        encoder.codec.release();
                        encoder.codec = null;
                    }
                }
                return;
            case 4:
                SnapshotPreview snapshotPreview = (SnapshotPreview) this.target;
                MonitorPartsBinding binding = snapshotPreview.getBinding();
                if (binding != null) {
                    ((ImageView) binding.third).setVisibility(View.VISIBLE);
                    MonitorPartsBinding binding2 = snapshotPreview.getBinding();
                    if (binding2 != null) {
                        ((ImageView) binding2.fourth).setVisibility(View.GONE);
                        return;
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached; a missing binding ends the task with
                        // that exception.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Kinds 0, 1, 3 and 5 wait in TaskRunnable.2.java (pending): nothing in the program
            // creates them.
            case 0: case 1: case 3: case 5:
                return;
        }
    }
}
