/*
 * Keeps the input format, pending items and timing flags for a video sink and hands the real work
 * to a shared VideoSinkState. onInputFormatChanged prepares the state's handler and renderer,
 * flush resets timing and can rewind the frame scheduler, render advances the state, and
 * setOutputSurface records the target surface and size. Checked failures are wrapped in
 * RenderException together with a format and rethrown unchecked through rethrow.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class VideoSinkImpl {
    public Context context;
    public int pendingCount;
    public ArrayList pendingItems;
    public Format format;
    public long lastTimestamp;
    public boolean started;
    public long offsetUs;
    public Clock clock;
    public Executor executor;
    public VideoSinkState state;

    public final void onInputFormatChanged(Format format) {
        try {
            // Allowed only while the shared state is 0.
            Assertions.checkStateFlag(state.state == 0);

            StyleSpec styleSpec = format.colorMeta;
            // Missing or invalid colour metadata falls back to StyleSpec.DEFAULT, as does type 7
            // on SDK levels below 34.
            if (styleSpec == null || !styleSpec.isValid()) {
                styleSpec = StyleSpec.DEFAULT;
            }
            if (styleSpec.type == 7) {
                if (ObjectsHelper.sdkInt < 34) {
                    styleSpec = StyleSpec.DEFAULT;
                }
            }

            VideoSinkState state1 = state;
            HandlerFactory handlerFactory = state1.handlerFactory;
            // The handler is bound to the calling thread's looper, so this must run on a thread
            // that has one, or checkNotNull fails.
            Looper looper = Looper.myLooper();
            Assertions.checkNotNull(looper);
            state1.handler = handlerFactory.createHandler(looper, null);

            try {
                SinkComponent renderer = state1.renderer;
                ImmutableList copyOf = ImmutableListFactory.EMPTY_ITERATOR;
                ArrayImmutableList copyOf2 = ArrayImmutableList.EMPTY;
                renderer.prepare();

                Pair<Surface, IntSize> pair = state1.outputSurfacePair;
                if (pair != null) {
                    Surface surface = (Surface) pair.first;
                    IntSize size = (IntSize) pair.second;
                    int i = size.width;
                }
            } catch (VideoSinkException e) {
                // Renderer failures are reported together with the format that triggered them.
                throw new RenderException(e, format);
            }

            throw null;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves the method unchanged, without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing until a format is set. The pending items are copied into a new list, so later
     * changes to pendingItems do not affect the copy.
     */
    public final void configureOutput() {
        Format f = format;
        if (f == null) {
            return;
        }

        ArrayList arrayList = pendingItems;
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll(arrayList);

        f.getClass();

        Assertions.checkNotNull(null);

        StyleSpec styleSpec = f.colorMeta;
        if (styleSpec == null || !styleSpec.isValid()) {
            styleSpec = StyleSpec.DEFAULT;
        }

        int width = f.sampleCount;
        int height = f.chunkSize;
        // sampleCount is used as the width and chunkSize as the height. Each must be above zero,
        // or the check fails with the bad value in its message.
        boolean widthValid = width > 0;
        Assertions.checkArgumentWithMessage(widthValid, "width must be positive, but is: " + width);

        boolean heightValid = height > 0;
        Assertions.checkArgumentWithMessage(heightValid, "height must be positive, but is: " + height);

        throw null;
    }

    public final void flush(boolean resetPosition) {
        // lastTimestamp gets the same Long.MIN_VALUE + 1 sentinel that the scheduler time fields
        // below receive.
        started = false;
        lastTimestamp = -9223372036854775807L;

        VideoSinkState state1 = state;
        // Only in state 1 is the flush counted and passed to the sink, and a DispatchRunnable(9)
        // is posted on the state's handler. checkNotNull requires that onInputFormatChanged has
        // already created that handler.
        if (state1.state == 1) {
            state1.pendingCount++;
            state1.sink.flush();
            HandlerHolder handlerWrapper = state1.handler;
            Assertions.checkNotNull(handlerWrapper);
            DispatchRunnable runnable = new DispatchRunnable(9);
            runnable.target = state1;
            handlerWrapper.post(runnable);
        }

        // Rewinds the frame scheduler: frameIndex goes to 0, the pending and last indices to -1,
        // and both time fields to the sentinel. capMode(1) is applied before overrideUntil is
        // cleared.
        if (resetPosition) {
            VideoFrameScheduler videoFrameHandler = state1.frameScheduler;
            videoFrameHandler.sync.frameIndex = 0L;
            videoFrameHandler.sync.pendingIndex = -1L;
            videoFrameHandler.sync.lastIndex = -1L;
            videoFrameHandler.lastFrameId = -9223372036854775807L;
            videoFrameHandler.firstFrameTime = -9223372036854775807L;
            videoFrameHandler.capMode(1);
            videoFrameHandler.overrideUntil = -9223372036854775807L;
        }
    }

    public final void render(long positionUs, long elapsedRealtimeUs) {
        try {
            try {
                state.advance(positionUs,elapsedRealtimeUs);
            } catch (PlaybackException e) {
                Format format = this.format;
                // Uses a freshly built default format when none is set, so the RenderException
                // always carries a format.
                if(format == null) format = new MediaEntryBuilder().build();

                throw new RenderException(
                        e, format);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void setOutputSurface(Surface surface, IntSize o) {
        VideoSinkState state1 = state;
        Pair pair = state1.outputSurfacePair;
        // Returns early when the same surface and size, compared with equals, are already stored.
        // Any other pair replaces the stored one.
        if (pair != null && ((Surface) pair.first).equals(surface)
                && ((IntSize) state1.outputSurfacePair.second).equals(o)) {
            return;
        }

        state1.outputSurfacePair = Pair.create(surface, o);
        int i = o.width;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
