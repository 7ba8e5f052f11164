/*
 * Draws and drives a horizontal seek bar for clip playback in frame units. setClipInfo sets
 * totalLength and the in and out points and resets the position. updateBounds then maps those
 * values to pixel rectangles, and updateThumbPosition places the handle; onLayout reruns both when
 * the size changes. onDraw paints track, borders, selection, in/out marker bitmaps and handle from
 * these cached coordinates. When seeking is enabled, a touch's x is turned into a frame by seekToX
 * and reported to seekController. During a drag, setCurrentPosition ignores playback updates so
 * the handle follows the finger.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ClipSource;
import unnamed.ClipTime;
import unnamed.ConstantNames;
import unnamed.ContextColors;
import unnamed.DisplayLogger;
import unnamed.LoggerFactory;
import unnamed.Logger2;
import unnamed.MediaClip;
import unnamed.Mp4ContentItem;
import unnamed.NoOpCallbacks;
import unnamed.SeekDragListener;
import unnamed.SmpteTimecode;
import unnamed.StringUtils2;
import unnamed.TimecodeRange;
import unnamed.Timecode;

public class PlayerSeekBar extends android.view.View implements View.OnTouchListener {
    public static final Logger2 logger = LoggerFactory.getLogger(PlayerSeekBar.class.getName());
    public Paint bitmapPaint;
    /**
     * Half the handle bitmap's side in pixels. The track is inset by this plus edgePadding on each
     * side, so the handle centred on either end stays inside the view.
     */
    public int thumbRadius;
    public Bitmap handleBitmap;
    public boolean currentImageVisible;
    /**
     * thumbX and thumbY are the top-left corner of the handle bitmap, not its centre.
     */
    public float thumbX;
    public float thumbY;
    public Bitmap inMarkerBitmap;
    public Bitmap outMarkerBitmap;
    public int barHeight;
    public float edgePadding;
    public float trackOffset;
    public int backgroundColor;
    public Paint trackPaint;
    public Paint highlightPaint;
    public Paint selectionPaint;
    public Paint markerPaint;
    public int markerWidth;
    public float viewWidth;
    public float viewHeight;
    public float trackLeft;
    public float trackTop;
    public float trackRight;
    public float trackBottom;
    public float selectionLeft;
    public float selectionTop;
    public float selectionRight;
    public float selectionBottom;
    /**
     * The pixel x where the played part ends. It is drawn only when the in/out images are hidden.
     */
    public float clipEndX;
    /**
     * The clip length in frames. Zero or less means no clip: selection, handle and seeking are
     * then all skipped.
     */
    public float totalLength;
    public float currentPosition;
    public float inPoint;
    public float outPoint;
    /**
     * The timecode holder whose currentFrame seekToX updates; it is null when no clip is set,
     * which also blocks seeking.
     */
    public ClipTime clipInfo;
    public List essenceMarks;
    public boolean inOutImageVisible;
    /**
     * These are the touch states. MODE_SEEK lasts from a down on the track until up, cancel or
     * outside.
     */
    private static final int MODE_NONE = 1;
    private static final int MODE_SEEK = 2;
    public int touchState;
    /**
     * Assigned in initViews. It gets onShow when a drag starts, onProgress for each new frame and
     * onHide on release.
     */
    public SeekDragListener seekController;
    /**
     * False by default. Until setAvailableSeekControl(true) is called, onTouch ignores every event
     * but still consumes it.
     */
    public boolean seekEnabled;

    @SuppressWarnings("NullableProblems")
    public PlayerSeekBar(@NonNull final Context context) {
        super(context);
        initViews(context);
    }

    @SuppressWarnings("NullableProblems")
    public PlayerSeekBar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressWarnings("NullableProblems")
    public PlayerSeekBar(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setInOutImageDisplay(boolean visible) { this.inOutImageVisible = visible; }

    public void setCurrentImageDisplay(boolean visible) {
        currentImageVisible = visible;
    }

    public void setAvailableSeekControl(boolean available) { this.seekEnabled = available; }

    /**
     * Ignored while a drag is in progress, and skipped when the value is unchanged, which avoids
     * redundant redraws. postInvalidate lets callers use this from a non-UI thread.
     */
    public void setCurrentPosition(int pos) {
        if (StringUtils2.isSame(MODE_NONE, touchState)) {
            float newPosition = (float) pos;
            if (currentPosition == newPosition) return;
            currentPosition = newPosition;
            updateThumbPosition();
            postInvalidate();
        }
    }

    public int getCurrentPosition() {
        return (int)currentPosition;
    }

    /**
     * A null list keeps the current list.
     */
    public void setEssenceMarkList(@Nullable final List<Object> list) {
        if (list != null) {
            essenceMarks = list;
        }
    }

    /**
     * The length is getIntValue minus one, so a 100-frame source gives totalLength and outPoint
     * 99, covering frames 0 to 99. A null source resets all values to zero. Either way the bounds,
     * the thumb and the drawing are recomputed.
     */
    public void setClipInfo(@Nullable final ClipSource clipInfo) {
        if (clipInfo != null) {
            String msg = "Seekbar: length=" + clipInfo.getIntValue();
            logger.debug(msg);
            totalLength = clipInfo.getIntValue() - 1;
            inPoint = 0;
            currentPosition = 0;
            outPoint = clipInfo.getIntValue() - 1;
            this.clipInfo = new SmpteTimecode(
                    clipInfo.getIntValue(),
                    clipInfo.getFirstDigest(),
                    clipInfo.getKey(),
                    clipInfo.isEnabled()
            );
            essenceMarks = new ArrayList<>();
        } else {
            totalLength = 0f;
            currentPosition = 0f;
            inPoint = 0;
            outPoint = 0;
            this.clipInfo = null;
            essenceMarks = new ArrayList<>();
        }
        updateBounds();
        updateThumbPosition();
        postInvalidate();
    }

    /**
     * MP4 items take their length from the end frame of a TimecodeRange built from BCD start and
     * end times. Other clips convert their duration at their fps into a frame count. Unlike the
     * ClipSource overload, no one is subtracted.
     */
    public void setClipInfo(MediaClip clipInfo) {
        if (clipInfo == null) {
            totalLength = 0f;
            currentPosition = 0f;
            inPoint = 0;
            outPoint = 0;
            this.clipInfo = null;
            essenceMarks = new ArrayList<>();
        } else {
            float newTotalLength;
            String fps = clipInfo.fps;
            if (clipInfo instanceof Mp4ContentItem) {
                Mp4ContentItem mp4 = (Mp4ContentItem) clipInfo;
                TimecodeRange timeInfo = new TimecodeRange(
                        Timecode.fromBcd(((Mp4ContentItem) clipInfo).startTime),
                        Timecode.fromBcd(((Mp4ContentItem) clipInfo).endTime),
                        mp4.timeBase
                );

                newTotalLength = (float) timeInfo.endFrame;
                totalLength = newTotalLength;
                inPoint = 0;
                currentPosition = 0;
                outPoint = newTotalLength;
                this.clipInfo = timeInfo;
                essenceMarks = new ArrayList<>();
            } else {
                MediaClip clip = clipInfo;

                int frameCount = new SmpteTimecode(
                        fps,
                        clip.duration,
                        false
                ).frameCount;
                newTotalLength = (float) frameCount;
                totalLength = newTotalLength;
                inPoint = 0;
                currentPosition = 0;
                outPoint = newTotalLength;
                this.clipInfo = new SmpteTimecode(frameCount, "00000000", fps, false);
                essenceMarks = new ArrayList<>();
            }
        }
        updateBounds();
        updateThumbPosition();
        postInvalidate();
    }

    /**
     * The track spans from thumbRadius+edgePadding to viewWidth minus the same amount; its top is
     * trackOffset+edgePadding and it is barHeight tall. Example: width 400, radius 10 and padding
     * 5 give a track from 15 to 385. selectionRight adds outPoint's share of the track width to
     * selectionLeft, so inPoint 0 with outPoint equal to totalLength covers the whole track.
     */
    public final void updateBounds() {
        float paddng = thumbRadius + edgePadding;
        trackLeft = paddng;
        trackTop = trackOffset + edgePadding;
        trackRight = viewWidth - (thumbRadius + edgePadding);
        trackBottom = trackTop + barHeight;
        if (0.0f < totalLength) {
            selectionLeft = (inPoint / totalLength) * (trackRight - trackLeft) + trackLeft;
            selectionTop = trackTop;
            selectionRight = (outPoint / totalLength) * (trackRight - trackLeft) + selectionLeft;
            selectionBottom = trackBottom;
        } else {
            selectionLeft = 0f;
            selectionTop = 0f;
            selectionRight = 0f;
            selectionBottom = 0f;
        }
    }

    /**
     * clipEndX follows currentPosition until it passes inPoint+outPoint, and then stops at
     * selectionRight. thumbX puts the handle's centre on the position's pixel x, and thumbY
     * centres it on the track. Example: track 15..385, length 99 and position 33 give x ≈ 138.3,
     * so thumbX ≈ 128.3 with radius 10.
     */
    public final void updateThumbPosition() {
        if (0 < this.totalLength) {
            if (this.currentPosition <= this.inPoint + this.outPoint) {
                this.clipEndX = this.currentPosition / this.totalLength * (this.trackRight - this.trackLeft) + this.trackLeft;
            } else {
                this.clipEndX = this.selectionRight;
            }

            this.thumbX = this.currentPosition / this.totalLength * (this.trackRight - this.trackLeft) + this.trackLeft - this.thumbRadius;
            this.thumbY = (this.trackBottom + this.trackTop) / 2.0f - this.thumbRadius;
        } else {
            this.clipEndX = 0f;
            this.thumbX = 0f;
            this.thumbY = 0f;
        }

    }

    /**
     * Loads and scales the bitmaps once. The handle becomes a 2*thumbRadius square, and the in and
     * out markers get the track_offset height with their aspect ratio kept. Each source bitmap is
     * recycled after scaling.
     */
    public final void initViews(Context context) {
        bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.thumbRadius = this.getResources().getDimensionPixelSize(R.dimen.thumb_radius);
        Bitmap handle = DisplayLogger.loadBitmap(context, R.drawable.handle);
        int bitmapSize = this.thumbRadius * 2;
        handleBitmap = Bitmap.createScaledBitmap(handle, bitmapSize, bitmapSize, true);
        handle.recycle();
        this.thumbX = 0.0f;
        this.thumbY = 0.0f;
        this.inOutImageVisible = true;
        int inOutMarkerHeight = this.getResources().getDimensionPixelSize(R.dimen.track_offset);
        Bitmap inMarker = DisplayLogger.loadBitmap(context, R.drawable.in_marker);
        Bitmap bmp = inMarker;
        // The width keeps the source's aspect ratio: a 20x40 source scaled to height 30 becomes 15
        // wide.
        int inOutMarkerWidth = (int) ((float) bmp.getWidth() / (float) bmp.getHeight() * (float) inOutMarkerHeight);
        inMarkerBitmap = Bitmap.createScaledBitmap(bmp, inOutMarkerWidth, inOutMarkerHeight, true);
        bmp.recycle();
        bmp = DisplayLogger.loadBitmap(context, R.drawable.bmp);
        inOutMarkerWidth = (int) ((float) bmp.getWidth() / (float) bmp.getHeight() * (float) inOutMarkerHeight);
        this.outMarkerBitmap = Bitmap.createScaledBitmap(bmp, inOutMarkerWidth, inOutMarkerHeight, true);
        bmp.recycle();
        this.barHeight = this.getResources().getDimensionPixelSize(R.dimen.bar_height);
        this.markerWidth = this.getResources().getDimensionPixelSize(R.dimen.marker_width);
        this.edgePadding = (float) this.getResources().getDimensionPixelSize(R.dimen.edge_padding);
        this.trackOffset = (float) this.getResources().getDimensionPixelSize(R.dimen.track_offset);
        this.backgroundColor = ContextColors.getColor(this.getContext(), R.color.highlight_paint);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(ContextColors.getColor(this.getContext(), R.color.track_paint));
        this.highlightPaint = new Paint();
        this.highlightPaint.setColor(ContextColors.getColor(this.getContext(), R.color.highlight_paint));
        this.selectionPaint = new Paint();
        this.selectionPaint.setColor(ContextColors.getColor(this.getContext(), R.color.selection_paint));
        this.markerPaint = new Paint();
        this.markerPaint.setColor(ContextColors.getColor(
                this.getContext(), 2131099995));
        this.viewWidth = 0.0f;
        this.viewHeight = 0.0f;
        this.trackLeft = 0.0f;
        this.trackTop = 0.0f;
        this.trackRight = 0.0f;
        this.trackBottom = 0.0f;
        this.selectionLeft = 0.0f;
        this.selectionTop = 0.0f;
        this.selectionRight = 0.0f;
        this.selectionBottom = 0.0f;
        this.clipEndX = 0.0f;
        this.totalLength = 0.0f;
        this.currentPosition = 0.0f;
        this.inPoint = 0.0f;
        this.outPoint = 0.0f;
        this.clipInfo = (ClipTime)null;
        this.essenceMarks = (List)(new ArrayList());
        Bitmap markerBitmap = DisplayLogger.loadBitmap(context, R.drawable.marker_bitmap);
        inOutMarkerHeight = context.getResources().getDimensionPixelSize(R.dimen.in_out_marker_height);
        Bitmap.createScaledBitmap(markerBitmap, (int)((float)markerBitmap.getWidth() / (float)markerBitmap.getHeight() * (float)inOutMarkerHeight), inOutMarkerHeight, true);
        markerBitmap.recycle();
        // Starts idle, so setCurrentPosition updates are accepted until the first drag.
        this.touchState = MODE_NONE;
        this.seekController = new NoOpCallbacks(26);
        this.setOnTouchListener((View.OnTouchListener)this);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.viewWidth = (float)(right - left);
            this.viewHeight = (float)(bottom - top);
            this.updateBounds();
            this.updateThumbPosition();
            this.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.backgroundColor);
        canvas.drawRect(this.trackLeft, this.trackTop, this.trackRight, this.trackBottom, this.trackPaint);
        canvas.drawRect(this.trackLeft, this.trackTop, this.trackRight, this.trackTop - (float)this.markerWidth, this.markerPaint);
        canvas.drawRect(this.trackLeft, this.trackBottom, this.trackRight, this.trackBottom + (float)this.markerWidth, this.markerPaint);
        canvas.drawRect(this.trackLeft - (float)this.markerWidth, this.trackTop - (float)this.markerWidth, this.trackLeft, this.trackBottom + (float)this.markerWidth, this.markerPaint);
        canvas.drawRect(this.trackRight, this.trackTop - (float)this.markerWidth, this.trackRight + (float)this.markerWidth, this.trackBottom + (float)this.markerWidth, this.markerPaint);
        if (0.0f < this.totalLength && 0.0f < this.viewWidth && 0.0f < this.viewHeight) {
            canvas.drawRect(this.selectionLeft, this.selectionTop, this.selectionRight, this.selectionBottom, this.highlightPaint);
            if (this.inOutImageVisible) {
                canvas.drawBitmap(this.inMarkerBitmap, this.selectionLeft - (float)this.inMarkerBitmap.getWidth(), this.selectionTop - (float)this.inMarkerBitmap.getHeight(), this.bitmapPaint);
                canvas.drawBitmap(this.outMarkerBitmap, this.selectionRight, this.selectionTop - (float)this.outMarkerBitmap.getHeight(), this.bitmapPaint);
            }

            // Essence marks are not drawn; a non-empty list is rejected.
            Iterator localIterator = this.essenceMarks.iterator();
            if (localIterator.hasNext()) {
                throw ConstantNames.classCastExceptionFor(localIterator);
            }

            // When the in/out images are shown, the whole selection is filled and edged. Otherwise
            // only the played part up to clipEndX is filled, and only once the handle is at or
            // past the selection's left edge.
            if (this.inOutImageVisible) {
                canvas.drawRect(this.selectionLeft, this.selectionTop, this.selectionRight, this.selectionBottom, this.selectionPaint);
                canvas.drawRect(this.selectionLeft - (float)this.markerWidth, this.selectionTop, this.selectionLeft, this.selectionBottom, this.markerPaint);
                canvas.drawRect(this.selectionRight, this.selectionTop, this.selectionRight + (float)this.markerWidth, this.selectionBottom, this.markerPaint);
            } else if (this.trackLeft - (float)this.thumbRadius <= this.thumbX && 0.0f < this.thumbY && this.thumbX >= this.selectionLeft - (float)this.thumbRadius) {
                canvas.drawRect(this.selectionLeft, this.selectionTop, this.clipEndX, this.selectionBottom, this.selectionPaint);
            }

            if (this.currentImageVisible) {
                canvas.drawBitmap(this.handleBitmap, this.thumbX, this.thumbY, this.bitmapPaint);
            }

        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (seekEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE: {
                    if (StringUtils2.isSame(MODE_SEEK, touchState)) {
                        seekToX(event.getX());
                        touchState = MODE_NONE;
                        seekController.onHide();
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    float x = event.getX();
                    if (trackLeft <= x && x <= trackRight) {
                        seekController.onShow();
                        touchState = MODE_SEEK;
                        seekToX(x);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float x = event.getX();
                    if (trackLeft <= x && x <= trackRight) {
                        if (!StringUtils2.isSame(MODE_SEEK, touchState)) {
                            break;
                        }
                    } else {
                        break;
                    }
                    seekToX(event.getX());
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Maps x linearly to a frame and truncates. On a track from 15 to 385 with length 99, x 200
     * gives (185/370)*99 = 49.5, so frame 49. clipInfo.currentFrame is updated on every valid x,
     * but the listener and the redraw run only when the frame changes.
     */
    public final void seekToX(float x) {
        if (0.0f < totalLength && trackLeft <= x && x <= trackRight && clipInfo != null) {
            int newPosition = (int)((x - trackLeft) / (trackRight - trackLeft) * totalLength);
            clipInfo.currentFrame = newPosition;
            if (newPosition != (int)currentPosition) {
                currentPosition = (float)newPosition;
                seekController.onProgress(newPosition);
                updateThumbPosition();
                postInvalidate();
            }
        }

    }

}
