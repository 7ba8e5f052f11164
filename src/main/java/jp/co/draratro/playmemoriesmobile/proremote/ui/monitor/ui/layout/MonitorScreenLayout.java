/*
 * Hosts the camera's live monitor picture in a ConstraintLayout, with focus, framing and recording
 * frames, markers and an overlay layered over it. startPlayer picks a player by stream type (HDMI,
 * RTSP, MotionJpeg, Veric or PtpJpeg), gives it a fresh SurfaceView, then replays the stored
 * rotation, assist and gamma settings into it; stopPlayback tears it all down again. A set of
 * MonitorScreenStatus values, read through their priorities, decides whether the picture or a
 * message is shown, whether snapshots are allowed and whether assists apply. Visual changes are
 * posted to the main thread as numbered MainThreadRunnable tasks. onFinishInflate must run first,
 * because it binds the child views and creates the status set that nearly every method reads.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SizeF;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.lang.invoke.VarHandle;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawRecordingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.OverlayView;

import unnamed.ActionRunnable4;
import unnamed.AfFunction;
import unnamed.AssistItem;
import unnamed.ZebraSettings;
import unnamed.AssistSettings;
import unnamed.ColorProfile;
import unnamed.ColorProfileType;
import unnamed.CameraFocusStateReader;
import unnamed.AppConfig;
import unnamed.ConnectionListener2;
import unnamed.StringUtils2;
import unnamed.ControlDispatchThread;
import unnamed.ThreadUtil;
import unnamed.TouchFocusView;
import unnamed.FocusMapData;
import unnamed.FrameRateCounter;
import unnamed.ListenerAdapter;
import unnamed.LiveViewPresenter;
import unnamed.Logger3;
import unnamed.LoggerFactory;
import unnamed.MainThreadRunnable;
import unnamed.ConnectionManager2;
import unnamed.MonitorController;
import unnamed.MonitorEvent;
import unnamed.MonitorHdmiPlayer;
import unnamed.MonitorScreenStatus;
import unnamed.MonitorVericPlayer;
import unnamed.MonitorViewBinder;
import unnamed.MotionJpegPlayer;
import unnamed.NetworkBinder;
import unnamed.NetworkLossTask;
import unnamed.StreamSource;
import unnamed.PlayerSource;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import kotlin.NoWhenBranchMatchedException;
import unnamed.PreviewSurfaceView;
import unnamed.StorageDir;
import unnamed.ShootingStateUpdater;
import unnamed.SurfaceCallback;
import unnamed.SurfaceListener;
import unnamed.TimeCodeChangeListener;
import unnamed.TouchFocusEvent;
import unnamed.VideoFrameRateConfig;
import unnamed.ZebraTypeMapping;
import androidx.constraintlayout.widget.ConstraintSet;

public class MonitorScreenLayout extends ConstraintLayout implements PlayerSource {

    public static final Logger3 LOG = LoggerFactory.getLogger(MonitorScreenLayout.class.getName());

    /**
     * Monitor size, fixed at 16:9 by onFinishInflate; updateAspectLabels uses its ratio for the
     * surface, recording frame, markers, overlay and bottom view.
     */
    public SizeF defaultSize;
    /**
     * Movie size from the latest updateMetaRatio; only focusFrame's dimension ratio follows it.
     */
    public SizeF currentSize;
    /**
     * Needed for scheduleRedraw after status changes and for reaching the presenter in touchFocus,
     * so it must be set before either runs.
     */
    public MonitorController controller;
    public boolean streamingEnabled = true;
    public boolean streamingPaused;

    /**
     * Truncates both sides to three decimals, e.g. 1920.0 x 1080.0 stays as is and 1.23456 becomes
     * 1.234. A zero or negative height falls back to 16 x 9, so a ratio built on the result never
     * divides by zero; the width is not checked.
     */
    public static SizeF normalizeSize(SizeF sizeF) {
        RoundingMode roundingMode = RoundingMode.DOWN;

        float roundWidth = new BigDecimal(sizeF.getWidth()).setScale(3, roundingMode).floatValue();
        float roundHeight = new BigDecimal(sizeF.getHeight()).setScale(3, roundingMode).floatValue();

        if (roundHeight <= 0) {
            return new SizeF(16f, 9f);
        } else {
            return new SizeF(roundWidth, roundHeight);
        }
    }

    /**
     * Normalizes first, then truncates width/height to three decimals: 16 x 9 gives 1.7777778,
     * stored as 1.777.
     */
    public static float toRatio(SizeF sizeF) {
        sizeF = normalizeSize(sizeF);

        float ratioF = sizeF.getWidth() / sizeF.getHeight();
        BigDecimal bd = new BigDecimal(ratioF);
        bd = bd.setScale(3, RoundingMode.DOWN);
        return bd.floatValue();
    }

    /**
     * Acts only when the normalized size differs from currentSize. SizeF equality compares width
     * and height, so repeated reports of the same size cost nothing. It tells the focus and
     * framing frames the new size, then posts task 5 to the main thread.
     */
    public static void updateMetaRatio(MonitorScreenLayout monitorScreenLayout, SizeF sizeF) {
        SizeF newSize = normalizeSize(sizeF);

        if (!monitorScreenLayout.currentSize.equals(newSize)) {
            LOG.debug("updateMetaRationInfo: [{}]", sizeF);

            monitorScreenLayout.currentSize = newSize;

            monitorScreenLayout.focusFrame.setStreamingViewSize(newSize.getWidth(), newSize.getHeight());
            monitorScreenLayout.framingFrame.setStreamingViewSize(newSize.getWidth(), newSize.getHeight());
            MainThreadRunnable runnable = new MainThreadRunnable(5);
            runnable.owner = monitorScreenLayout;
            // Publishes the owner field before the runnable crosses to the main thread; every post
            // in this class follows the same set-owner, fence, post order.
            VarHandle.storeStoreFence();
            monitorScreenLayout.mainHandler.post(runnable);
        }
    }

    public MonitorScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorScreenLayout(Context context) {
        super(context);
    }

    /**
     * Bound to the main looper, so work posted from player or timer threads runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 1 means stopped (set by stopPlayback and at start), 2 live view, 3 recording; startPlayer
     * picks 2 or 3.
     */
    public int streamingMode = 1;
    public TextView streamingText;
    public ImageView streamingErrorImage;
    public LinearLayout streamingContainer;
    public ConstraintLayout streamingOverlay;
    /**
     * Created empty in onFinishInflate; each MonitorScreenStatus carries a priority (1, 2 or 3)
     * that the has…Status checks scan for.
     */
    public EnumSet statusSet;
    public TimeCodeChangeListener timeCodeListener;
    public SurfaceView surfaceView;
    /**
     * When false, updateStreamingView replaces the picture with a fixed message whatever the mode
     * and status.
     */
    public boolean liveViewEnabled = true;
    /**
     * One callback instance is reused for every surface: startPlayer and stopPlayback detach it
     * from the old holder before dropping the view.
     */
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this, 1);
    public SurfaceListener player;
    public MonitorMarkerLayout markerLayout;
    public OverlayView overlayView;
    public View bottomView;
    public Timer timer;
    public MonitorDrawFocusFramingFrame focusFrame, framingFrame;
    public MonitorDrawRecordingFrame recordingFrame;
    /**
     * Set by every startPlayer; while true, postPlayerUpdate posts nothing.
     */
    public boolean hdmiMode;
    public boolean canSnapshot;
    /**
     * Cleared by startPlayer; updateSnapshotState allows snapshots only while it is true.
     */
    public boolean snapshotReady;

    /**
     * Degrees; kept here so startPlayer can reapply it to each new player and the frames.
     */
    public float rotation;
    /**
     * Last settings given to setAssist, gamma profile and gamut; stored even with no player so
     * startPlayer can replay them.
     */
    public AssistSettings assistSettings;
    public ColorProfile colorProfile;
    public MonitorAssist.GammaAssistColorGamutType gamutType;
    public boolean framingFrameDisplayEnabled;

    /**
     * Null when no player exists or the capture yields nothing; only a non-null capture posts task
     * 0.
     */
    public Pair<Bitmap, String> getBitmapAndFlashForSnapshot() {
        SurfaceListener currentPlayer = player;
        if (currentPlayer == null) {
            return null;
        }
        Pair bitmapAndFlashPair = currentPlayer.captureBitmap();

        if (bitmapAndFlashPair != null) {
            MainThreadRunnable runnable = new MainThreadRunnable(0);
            runnable.owner = this;
            VarHandle.storeStoreFence();
            mainHandler.post(runnable);
        }
        return bitmapAndFlashPair;
    }

    public float getCurrentRotate() {
        return rotation;
    }

    /**
     * Each cache getter reads player once into a local, so the null check and the call use the
     * same player even if player is reassigned meanwhile; null means no player.
     */
    public MonitorAssist.ReferencedBitmap getFocusMapBitmapCache() {
        SurfaceListener currentPlayer = player;
        if (currentPlayer == null) {
            return null;
        }
        return currentPlayer.getFocusMapBitmap();
    }

    public MonitorAssist.ReferencedBitmap getLiveviewBitmapCache() {
        SurfaceListener currentPlayer = player;
        if (currentPlayer == null) {
            return null;
        }
        return currentPlayer.getActiveBitmap();
    }

    public MonitorAssist.ReferencedBitmap getZebraBitmapCache() {
        SurfaceListener currentPlayer = player;
        if (currentPlayer == null) {
            return null;
        }
        return currentPlayer.getZebraBitmap();
    }

    private int getStreamingErrorImage() {
        return R.drawable.panel;
    }

    /**
     * Only mapped values 1 and 2 produce text; any other value yields null. The checks run in a
     * fixed order, so when several statuses are present the first match wins, e.g.
     * resolution-not-supported beats high temperature, and an unmatched status set falls through
     * to the last string.
     */
    private String getStreamingText() {
        switch (StringUtils2.ordinal(streamingMode)) {
            case 1:
            case 2:
                if (statusSet.contains(MonitorScreenStatus.MONITOR_RESOLUTION_NOT_SUPPORTED)) {
                    return getContext().getString(R.string.streaming_text_014e);
                }
                if (statusSet.contains(MonitorScreenStatus.MONITOR_HDMI_UVC_DISCONNECTED)) {
                    return getContext().getString(R.string.streaming_text);
                }
                if (statusSet.contains(MonitorScreenStatus.MONITOR_HIGH_TEMPERATURE)) {
                    return getContext().getString(R.string.streaming_text_014f);
                }
                if (statusSet.contains(MonitorScreenStatus.MONITOR_STREAMING)) {
                    return getContext().getString(R.string.streaming_text_0151);
                }
                return getContext().getString(R.string.streaming_text_0150);
            default:
                return null;
        }
    }

    /**
     * Any status at all, of any priority.
     */
    public final boolean hasAnyStatus() {
        return !statusSet.isEmpty();
    }

    /**
     * The three priority scans walk the whole set and return false on an empty set.
     */
    public final boolean hasErrorStatus() { // priority 1 elements
        Iterator iterator = statusSet.iterator();
        while (iterator.hasNext()) {
            MonitorScreenStatus status = (MonitorScreenStatus) iterator.next();
            if (status.priority == 1) {
                return true;
            }
        }
        return false;
    }

    public final boolean isRecordingMode() {
        return streamingMode == 3;
    }

    public final boolean hasLimitStatus() { // priority 2 elements
        Iterator iterator = statusSet.iterator();
        while (iterator.hasNext()) {
            MonitorScreenStatus status = (MonitorScreenStatus) iterator.next();
            if (status.priority == 2) {
                return true;
            }
        }
        return false;
    }

    public final boolean isNotLimited() { // negative of priority 2 elements
        return !hasLimitStatus();
    }

    public final boolean hasTypeThree() { // priority 3 elements
        Iterator iterator = statusSet.iterator();
        while (iterator.hasNext()) {
            MonitorScreenStatus status = (MonitorScreenStatus) iterator.next();
            if (status.priority == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * && binds tighter than ||, so this reads: priority 3, or priority 1, or priority 2 outside
     * recording. A recording session whose only status has priority 2 is therefore still
     * available.
     */
    public final boolean isUnavailable() {
        return hasTypeThree() ||
                hasErrorStatus() ||
                hasLimitStatus() && !isRecordingMode();
    }

    /**
     * Skipped until onFinishInflate has bound the overlay; the posted task 1 does the actual view
     * work.
     */
    public final void postUpdate() {
        if (streamingOverlay != null) {
            MainThreadRunnable runnable = new MainThreadRunnable(1);
            runnable.owner = this;
            VarHandle.storeStoreFence();
            mainHandler.post(runnable);
        }
    }

    /**
     * Posts task 2 for the focus frame and task 3 for the framing frame, each only if that frame
     * is bound.
     */
    public final void requestRedraw() {
        MonitorDrawFocusFramingFrame drawFocusFramingFrame = focusFrame;

        if (drawFocusFramingFrame != null) {
            MainThreadRunnable runnable = new MainThreadRunnable(2);
            runnable.owner = this;
            VarHandle.storeStoreFence();
            mainHandler.post(runnable);
        }

        if (framingFrame != null) {
            MainThreadRunnable runnable = new MainThreadRunnable(3);
            runnable.owner = this;
            VarHandle.storeStoreFence();
            mainHandler.post(runnable);
        }
    }

    /**
     * Uses View.post rather than mainHandler, and is skipped in HDMI mode and when changed is false.
     */
    public final void postPlayerUpdate(boolean changed) {
        if (changed) {
            if (hdmiMode) {
                return;
            }
            MainThreadRunnable runnable = new MainThreadRunnable(4);
            runnable.owner = this;
            VarHandle.storeStoreFence();
            post(runnable);
        }
    }

    /**
     * Rebuilds dimension ratios from the current constraints, so only the ratios change. With the
     * default 16 x 9 the monitor label is "1.777:1". Locale.ENGLISH keeps the decimal point a dot,
     * which the ratio string needs.
     */
    public final void updateAspectLabels() {
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(this);

        float monitor = toRatio(defaultSize);
        float movie = toRatio(currentSize);

        String monitorAspect = String.format(Locale.ENGLISH, "%.3f:1", monitor);
        String movieAspect = String.format(Locale.ENGLISH, "%.3f:1", movie);

        // Any angle other than 0 or 180, e.g. 90 or 270, flips the label to "1:1.777" so the views
        // stand upright.
        if (rotation != 0.0f && rotation != 180.0f) {
            // rotated a quarter turn: height is the aspect, width is 1
            monitorAspect = String.format(Locale.ENGLISH, "1:%.3f", monitor);
            movieAspect = String.format(Locale.ENGLISH, "1:%.3f", movie);
        }

        // The focus frame follows the movie size; the recording frame, surface, markers, overlay
        // and bottom view follow the monitor size.
        constraintSet.setDimensionRatio(focusFrame.getId(), movieAspect);
        constraintSet.setDimensionRatio(recordingFrame.getId(), monitorAspect);
        // The surface exists only between startPlayer and stopPlayback.
        if (surfaceView != null) {
            constraintSet.setDimensionRatio(surfaceView.getId(), monitorAspect);
        }
        constraintSet.setDimensionRatio(markerLayout.getId(), monitorAspect);
        constraintSet.setDimensionRatio(overlayView.getId(), monitorAspect);
        constraintSet.setDimensionRatio(bottomView.getId(), monitorAspect);

        constraintSet.applyTo(this);
    }

    /**
     * ConstraintSet side constants 3, 6, 4 and 7 are TOP, START, BOTTOM and END, so each side of
     * the view is pinned to the same side of the anchor; anchor 0 is ConstraintSet.PARENT_ID.
     */
    public final void constrainTo(int id, int anchor) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(id, 3, anchor, 3);
        constraintSet.connect(id, 6, anchor, 6);
        constraintSet.connect(id, 4, anchor, 4);
        constraintSet.connect(id, 7, anchor, 7);
        constraintSet.applyTo(this);
    }

    /**
     * Adds a new surface and centres it in the parent. The focus and framing frames are then
     * pinned to the surface so they cover exactly the picture area.
     */
    private void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Zero width and height let the constraints and the dimension ratio from
        // updateAspectLabels size the view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        layoutParams.gravity = Gravity.CENTER;
        // Index 0 puts the surface beneath every other child, so the frames and overlays draw over
        // the picture.
        this.addView(this.surfaceView, 0, layoutParams);
        // The id must exist before constrainTo, because ConstraintSet keys its constraints by view
        // id.
        this.surfaceView.setId(View.generateViewId());
        // anchor 0 is the parent layout
        constrainTo(this.surfaceView.getId(), 0);
        if (this.surfaceView != null) {
            constrainTo(focusFrame.getId(), this.surfaceView.getId());
            constrainTo(framingFrame.getId(), this.surfaceView.getId());
        }
    }

    /**
     * Three cases. Live view enabled but stopped (mode 1) just hides the overlay. Live view
     * disabled shows a fixed message without an icon and hides the surface. Otherwise the overlay
     * appears when a status warrants it.
     */
    public static void updateStreamingView(MonitorScreenLayout layout) {
        if (layout.liveViewEnabled) {
            if (layout.streamingMode == 1) {
                layout.streamingOverlay.setVisibility(View.GONE);
                return;
            }
        } else {
            // This branch leaves the error image hidden and does not consult the status set.
            layout.streamingOverlay.setVisibility(View.VISIBLE);
            layout.streamingOverlay.setBackgroundResource(R.color.header_background);
            layout.streamingContainer.setVisibility(View.VISIBLE);
            layout.streamingErrorImage.setVisibility(View.GONE);
            layout.streamingText.setText(layout.getContext().getString(R.string.message_view_0252));
            if (layout.surfaceView != null) {
                layout.surfaceView.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // In recording mode only a priority-1 status replaces the picture; in live view any status
        // does, e.g. a single priority-2 status shows the message in mode 2 but not in mode 3.
        boolean liveViewError = layout.isRecordingMode() ?
                layout.hasErrorStatus() : layout.hasAnyStatus();
        layout.streamingOverlay.setVisibility(liveViewError ? View.VISIBLE : View.GONE);

        if (liveViewError) {
            layout.streamingContainer.setVisibility(View.VISIBLE);
            layout.streamingOverlay.setBackgroundResource(R.color.header_background);
            layout.streamingErrorImage.setVisibility(View.VISIBLE);
            layout.streamingErrorImage.setImageResource(layout.getStreamingErrorImage());
            layout.streamingText.setText(layout.getStreamingText());
        }
        SurfaceView surface = layout.surfaceView;

        if (surface != null) {
            // INVISIBLE rather than GONE keeps the surface's place in the layout that the frames
            // are constrained to.
            surface.setVisibility(!liveViewError ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Goes through setCanSnapshotWithNotify, so listeners hear of it only if snapshots were
     * allowed before.
     */
    public static void resetSnapshot(MonitorScreenLayout layout) {
        layout.setCanSnapshotWithNotify(false);
    }

    /**
     * Settings are always stored and always reach the markers, overlay and frames, but reach the
     * player only when one exists; startPlayer replays the stored copy into each new player.
     */
    public void setAssist(AssistSettings bindEvent) {
        assistSettings = bindEvent;
        if (player != null) {
            Iterator items = bindEvent.items.iterator();
            while (items.hasNext() && !((AssistItem) items.next()).enabled) {
            }
            SurfaceListener player = this.player;

            AssistType assistType = AssistType.EL_ZONE;
            player.setElZone(bindEvent.isEnabled(assistType));
            player = this.player;
            boolean falseColorEnabled = bindEvent.isEnabled(AssistType.FALSE_COLOR);
            FalseColorType falseColorType = bindEvent.falseColor.falseColorType;
            MonitorAssist.FalseColorPattern pattern;
            // Only the two patterns are mapped; any other FalseColorType throws
            // NoWhenBranchMatchedException.
            switch (falseColorType) {
                case PATTERN1:
                    pattern = MonitorAssist.FalseColorPattern.Pattern1;
                    break;
                case PATTERN2:
                    pattern = MonitorAssist.FalseColorPattern.Pattern2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            player.setFalseColor(falseColorEnabled, pattern);

            ZebraSettings zebraSettings = bindEvent.zebra;

            player = this.player;
            boolean zebraEnabled = bindEvent.isEnabled(AssistType.ZEBRA);
            ZebraType zebraType = zebraSettings.zebraType;
            // The generated switch map turns ZebraType ordinals into 1 or 2; any other mapping
            // throws.
            int[] switchMap = ZebraTypeMapping.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ZebraType;
            MonitorAssist.ZebraType monitorZebraType;
            switch (switchMap[zebraType.ordinal()]) {
                case 1:
                    monitorZebraType = MonitorAssist.ZebraType.Zebra1;
                    break;
                case 2:
                    monitorZebraType = MonitorAssist.ZebraType.Zebra2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int lowerLevel;
            switch (switchMap[zebraSettings.zebraType.ordinal()]) {
                case 1:
                    // Zebra1 marks a band around its level, floored at 0, e.g. level 70 with range
                    // 10 gives 60 to 80, and level 5 with range 10 gives 0 to 15.
                    lowerLevel = Math.max(zebraSettings.zebra1Level - zebraSettings.zebra1Range, 0);
                    break;
                case 2:
                    // Zebra2 marks everything from its level up, so its upper bound keeps the
                    // initial 109.
                    lowerLevel = zebraSettings.zebra2Level;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int upperLevel = 109;
            switch (switchMap[zebraSettings.zebraType.ordinal()]) {
                case 1:
                    // The band's top is capped at 109, e.g. level 105 with range 10 gives 95 to
                    // 109.
                    upperLevel = Math.min(zebraSettings.zebra1Level + zebraSettings.zebra1Range, 109);
                    break;
                case 2:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            player.setZebra(zebraEnabled, monitorZebraType, lowerLevel, upperLevel);

            // With de-squeeze off, the scale is null rather than a ratio.
            this.player.setScale(bindEvent.isEnabled(AssistType.DE_SQUEEZE) ? Float.valueOf(bindEvent.deSqueeze.getRatio()) : null);
            player = this.player;
            boolean focusMapEnabled = bindEvent.isEnabled(AssistType.FOCUS_MAP);
            FocusMapData mapData = bindEvent.focusMap;
            player.setFocusMap(focusMapEnabled, (FocusMapType) mapData.mode, mapData.alpha, (FocusMapPinP) mapData.option);
            player = this.player;

            assistType = AssistType.GAMMA_DISPLAY_ASSIST;
            player.setGammaAssist(bindEvent.isEnabled(assistType));
            this.player.setHighlight(bindEvent.isEnabled(AssistType.HORIZONTAL_FLIP));
        }
        // These run even without a player, so the overlays follow settings while stopped.
        markerLayout.setAssist(bindEvent);
        overlayView.setAssist(bindEvent);
        focusFrame.setHorizontalFlip(bindEvent.isEnabled(AssistType.HORIZONTAL_FLIP));
        framingFrame.setHorizontalFlip(bindEvent.get(AssistType.HORIZONTAL_FLIP).enabled);
    }

    public void setFramingFrameColor(LineColor lineColor) {
        framingFrame.setFramingFrameColor(lineColor);
    }

    public void setTrackingFocusColor(LineColor lineColor) {
        focusFrame.setTrackingFocusColor(lineColor);
    }

    /**
     * Disabling clears the framing frame's layers at once; enabling only sets the flag.
     */
    public void setFramingFrameDisplayEnabled(boolean enabled) {
        framingFrameDisplayEnabled = enabled;
        if (!enabled) {
            framingFrame.clearStaleLayers();
        }
    }

    public void setFramingFrameOuterBackgroundOpacity(int i) {
        framingFrame.setFramingFrameOuterBackgroundOpacity(i);
    }

    public void setOverlayImageBitmap(Bitmap bitmap) {
        overlayView.setImageBitmap(bitmap);
    }

    public void setStreamingStatus(boolean available) {
        EnumSet statuses = statusSet;
        MonitorScreenStatus unavailable = MonitorScreenStatus.MONITOR_UNAVAILABLE;

        // available true means the stream is available. add and remove return true only on a real change,
        // so repeated calls with the same value trigger no refresh.
        if (available ? statuses.remove(unavailable) : statuses.add(unavailable)) {
            // Task 1 refreshes the status views, tasks 2 and 3 redraw the frames, task 4 is posted
            // only outside HDMI mode, and the controller redraws.
            postUpdate();
            requestRedraw();
            postPlayerUpdate(true);
            controller.scheduleRedraw();
        }
    }


    /**
     * Only toggles the recording frame's visibility; no status or mode changes.
     */
    public void setRecordingStatus(boolean recording) {
        View view = recordingFrame;
        if (recording) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
    }

    public void setEnableTouchFocus(boolean enable) {
        // Touch focus is enabled only while the MONITOR_LOCK preference is off; otherwise it is
        // disabled even when enable is true.
        if (enable && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            MonitorDrawFocusFramingFrame frame = focusFrame;
            // The frame's observer map is guarded by its lock; only the first TOUCH_FOCUS entry is
            // switched, and a missing or empty list is ignored.
            synchronized (frame.lock) {
                List list = (List) frame.obs.get("TOUCH_FOCUS");
                if (list != null && !list.isEmpty()) {
                    ((TouchFocusView) list.get(0)).enabled = true;
                }
            }
            return;
        }
        MonitorDrawFocusFramingFrame frame = focusFrame;
        synchronized (frame.lock) {
            List list = (List) frame.obs.get("TOUCH_FOCUS");
            if (list != null && !list.isEmpty()) {
                ((TouchFocusView) list.get(0)).enabled = false;
            }
        }
    }

    public final void touchFocus(double relativeX, double relativeY) {
        // Example: a touch at (0.5, 0.25) becomes x = 320, y = 120. The int cast truncates, and
        // inputs are not clamped, so 1.0 gives 640.
        ShootingStateUpdater shootingStateUpdater = controller.presenter.exposureController2;

        // touch position scaled to a 640x480 grid
        int x = (int) (relativeX * 640.0d);
        int y = (int) (relativeY * 480.0d);
        ShootingStateUpdater.LOG.info("touch focus x = " + x + ". y = " + y);
        // The dispatcher is read under the updater's lock; with no dispatcher the touch is dropped
        // without any event.
        synchronized (shootingStateUpdater.lock) {
            ControlDispatchThread dispatcher = shootingStateUpdater.dispatcher;
            if (dispatcher != null) {
                TouchFocusEvent event = new TouchFocusEvent(AfFunction.TOUCH_FOCUS);
                event.x = x;
                event.y = y;
                dispatcher.enqueue(event);
            }
        }
    }

    public void setTimeCodeChangeListener(TimeCodeChangeListener onTimeCodeChangeListener) {
        timeCodeListener = onTimeCodeChangeListener;
    }

    /**
     * Allowed only in mode 2 or 3, with a player, while available and after snapshotReady; the
     * notify step fires only on an actual change.
     */
    public static void updateSnapshotState(MonitorScreenLayout layout) {
        int streamingMode = layout.streamingMode;
        layout.setCanSnapshotWithNotify(
                (streamingMode == 2 || streamingMode == 3) && layout.player != null && !layout.isUnavailable() && layout.snapshotReady);
    }

    /** The screen's rotation in degrees, as MonitorFragment hands it on from ScreenState. */
    public final void applyRotation(float rotation) {
        setCurrentRotate(rotation);
    }

    /**
     * Refreshes the views after a status was added to or removed from statusSet, only when the
     * set really changed (changed is the add or remove result), as setStreamingStatus does.
     */
    public final void refreshStatus(boolean changed) {
        if (changed) {
            postUpdate();
            requestRedraw();
            postPlayerUpdate(true);
            controller.scheduleRedraw();
        }
    }

    // The names MonitorEvent's network status handlers call for the steps setStreamingStatus takes
    // after a status change: status views (streaming overlay), frames redrawn, snapshot state.

    /** A blocking status is one that makes the monitor unavailable (as updateSnapshotState reads it). */
    public final boolean hasBlockingStatus() {
        return isUnavailable();
    }

    public final void updateStatusViews() {
        postUpdate();
    }

    // The names MonitorController and MonitorFragment ask the screen's status by. The assist
    // bitmaps' test (!isFrozen && !isMagnified && (!isSplitView || isSplitPrimary)) is, term for
    // term and in the same order, !isUnavailable(): no priority-3 status, no priority-1 status,
    // and no priority-2 status unless recording; the other names are the screen's whole judgement.

    /** A priority-3 status (no stream address, monitor unavailable): no picture at all. */
    public final boolean isFrozen() {
        return hasTypeThree();
    }

    /** A priority-1 status (HDMI/UVC disconnected, resolution not supported). */
    public final boolean isMagnified() {
        return hasErrorStatus();
    }

    /** A priority-2 status (unstable, high temperature, streaming), which recording overrides. */
    public final boolean isSplitView() {
        return hasLimitStatus();
    }

    /** Recording mode, in which a priority-2 status does not block the picture. */
    public final boolean isSplitPrimary() {
        return isRecordingMode();
    }

    /** No picture to draw the colour bar and depth of field over (a priority-3 status). */
    public final boolean isOverlayHidden() {
        return hasTypeThree();
    }

    /** Any status message stands over the picture, so the framing guide is not drawn full. */
    public final boolean isFramingHidden() {
        return hasAnyStatus();
    }

    /** The picture is replaced by a status message: the framing guide is not shown. */
    public final boolean isSlideShowVisible() {
        return isUnavailable();
    }

    /** The picture is replaced by a status message: the framing presets are not offered. */
    public final boolean isZoomed() {
        return isUnavailable();
    }

    /** The picture is replaced by a status message: the assists are not applied. */
    public final boolean isMenuShowing() {
        return isUnavailable();
    }

    /** Touch focus needs a steady stream: no priority-2 status. */
    public final boolean isTouchAvailable() {
        return isNotLimited();
    }

    /** The touch function dialog stays open only while touch focus is available. */
    public final boolean isTouchFunctionEnabled() {
        return isNotLimited();
    }

    public final void updateOverlay() {
        requestRedraw();
    }

    public final void updateControls(boolean changed) {
        postPlayerUpdate(changed);
    }

    /**
     * Same result as toRatio, e.g. 4 x 3 gives 1.333.
     */
    public static float aspectRatioOf(SizeF sizeF) {
        return toRatio(sizeF);
    }

    /**
     * MonitorEvent's name for updateMetaRatio when the surface reports a ratio that is also the
     * picture's (the live view frame's size): the frames take it as the movie size too.
     */
    public static void applySurfaceRatio(MonitorScreenLayout layout, SizeF sizeF) {
        updateMetaRatio(layout, sizeF);
    }

    /**
     * ActionRunnable4 (5)'s name, posted by MonitorEvent.onNetworkStatusChanged with the status
     * add result, for the step onNetworkStatus takes as updateControls after a status change.
     */
    public final void setPlaybackMode(boolean changed) {
        updateControls(changed);
    }

    /**
     * The field is stored first because updateAspectLabels reads it to choose the ratio form.
     * Frames, the safety zone, the labels and, if present, the player all take the new angle.
     */
    public final void setCurrentRotate(float rotation) {
        this.rotation = rotation;
        focusFrame.setDegree(rotation);
        framingFrame.setDegree(rotation);
        recordingFrame.setDegree(rotation);
        markerLayout.aspectMarkerSafetyZoneLayout.rotation = rotation;
        updateAspectLabels();
        if (player != null) {
            player.setZoom(rotation);
        }
    }

    /**
     * Only a real change is stored and announced. The action carries the value as it was when
     * posted and runs on the main thread, so listeners see each change in order.
     */
    private void setCanSnapshotWithNotify(boolean allowed) {
        if (allowed != canSnapshot) {
            canSnapshot = allowed;
            ActionRunnable4 action = new ActionRunnable4(4);
            action.target = this;
            action.enabled = allowed;
            VarHandle.storeStoreFence();
            ThreadUtil.runOnMainThread(action);
        }
    }

    /**
     * Null arguments keep the previously stored profile and gamut. forceCine forces S_Gamut3_Cine_SLog3.
     * Otherwise a PPTYPE_NUM profile picks S_Gamut3_SLog3 only for ordinal 10 and Cine for all
     * others. Any other profile leaves the stored gamut.
     */
    public final void updateGammaAssist(ColorProfile colorProfile, MonitorAssist.GammaAssistColorGamutType gammaAssistColorGamutType, boolean forceCine) {
        if (colorProfile != null) {
            this.colorProfile = colorProfile;
        }
        if (gammaAssistColorGamutType != null) {
            this.gamutType = gammaAssistColorGamutType;
        }
        // Without a player the new profile and gamut are only stored; startPlayer passes the
        // stored values back in.
        if (player != null) {
            MonitorAssist.GammaAssistColorGamutType gamut = this.gamutType;
            if (forceCine) {
                gamut = MonitorAssist.GammaAssistColorGamutType.S_Gamut3_Cine_SLog3;
            } else {
                ColorProfile profile = this.colorProfile;
                if (profile != null && profile.type == ColorProfileType.PPTYPE_NUM) {
                    // Example: a PPTYPE_NUM profile whose ordinal is 10 gives S_Gamut3_SLog3;
                    // ordinal 9 gives the Cine gamut.
                    gamut = profile.ordinal() != 10 ? MonitorAssist.GammaAssistColorGamutType.S_Gamut3_Cine_SLog3
                            : MonitorAssist.GammaAssistColorGamutType.S_Gamut3_SLog3;
                }
            }
            player.setGamutType(gamut);
        }
    }

    /**
     * recording means recording mode (3, else 2); hdmi means HDMI. The old player is stopped and the old
     * surface removed before a fresh surface is built, so each start gets a new SurfaceView.
     */
    public final void startPlayer(StreamSource partProvider, VideoFrameRateConfig videoFrameRateConfig, boolean recording, boolean hdmi) {
        // Teardown comes first: snapshots are cleared and the old player stopped before a new one
        // is built. The old surface's callback is removed before the view is dropped, so the old
        // holder cannot call back.
        LOG.info("startPlayer streamingInformation=[" + partProvider + "]");
        hdmiMode = hdmi;
        setCanSnapshotWithNotify(false);
        snapshotReady = false;
        if (player != null) {
            player.stopMonitoring();
            player = null;
        }
        focusFrame.clearStaleLayers();
        framingFrame.clearStaleLayers();
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
            removeView(surfaceView);
        }

        // Mode is set before postUpdate and requestRedraw, so the posted tasks see the new mode.
        if (recording) {
            streamingMode = 3;
        } else {
            streamingMode = 2;
        }

        // Any previous timer is cancelled and purged so its tasks stop before the replacement is
        // created.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        Context context = getContext();
        // The callback is added before the view is attached, so the surface's creation is not
        // missed.
        SurfaceView previewSurfaceView = new PreviewSurfaceView(context);
        previewSurfaceView.getHolder().addCallback(surfaceCallback);
        setSurfaceView(previewSurfaceView);

        SurfaceListener newPlayer = null;
        boolean emptyUrlChanged = false;

        if (partProvider != null) {
            // Only URL-based types track MONITOR_EMPTY_URL. emptyUrlChanged is true only when that status
            // actually changed, so the player update is posted only then.
            if (!"Veric".equals(partProvider.type) && !"PtpJpeg".equals(partProvider.type)) {
                String url = partProvider.url;
                MonitorScreenStatus emptyUrl = MonitorScreenStatus.MONITOR_EMPTY_URL;
                emptyUrlChanged = (url != null && !url.isEmpty()) ? statusSet.remove(emptyUrl) : statusSet.add(emptyUrl);
            }
        }

        // These run even with no stream source; the player update and controller redraw need a
        // source.
        postUpdate();
        requestRedraw();
        if (partProvider != null) {
            postPlayerUpdate(emptyUrlChanged);
            controller.scheduleRedraw();
        }

        // HDMI wins over the source type, and works even with a null source.
        if (hdmi) {
            newPlayer = new MonitorHdmiPlayer(this, null, context.getResources().getDisplayMetrics().density, true, false);
        } else if (partProvider != null) {
            String type = partProvider.type;
            if ("Rtsp".equals(type)) {
                // The system interface name is only the default: a stored
                // CURRENT_NETWORK_INTERFACE_NAME preference overrides it.
                String deviceName = NetworkBinder.getNetworkInterfaceName();

                deviceName = (String) PreferenceStore.preferences.get(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, deviceName);

                String streamUrl = partProvider.url;

                boolean shouldFixRtpPort = AppConfig.isMonitorDebugInfoDisplay();

                // The presenter is set up field by field here; its callback wraps it in
                // ListenerAdapter(26) before layout is assigned.
                LiveViewPresenter liveViewPresenter = new LiveViewPresenter();
                liveViewPresenter.log = LoggerFactory.getLogger(LiveViewPresenter.class.getName());
                liveViewPresenter.state = 0;
                liveViewPresenter.lock = new Object();
                liveViewPresenter.streamSession = null;
                liveViewPresenter.refreshTimer = null;
                liveViewPresenter.degree = 0.0f;

                ListenerAdapter listener = new ListenerAdapter(26);
                listener.target = liveViewPresenter;
                VarHandle.storeStoreFence();
                liveViewPresenter.callback = listener;

                liveViewPresenter.layout = this;

                liveViewPresenter.activeStream = false;
                liveViewPresenter.h264typeReported = false;
                liveViewPresenter.failed = false;

                liveViewPresenter.renderer = new FrameRateCounter();

                liveViewPresenter.releaseRenderer();

                // Empty strings stand for no interface and no URL until real values are known.
                liveViewPresenter.interfaceName = "";
                liveViewPresenter.streamUrl = "";
                if (deviceName != null && !deviceName.isEmpty()) {
                    liveViewPresenter.interfaceName = deviceName;
                }
                liveViewPresenter.port = 7236;
                if (streamUrl != null && !streamUrl.isEmpty()) {
                    try {
                        liveViewPresenter.streamUrl = streamUrl;
                        // port sits between the last ':' and the last '/' of the URL
                        liveViewPresenter.port = Integer.parseInt(streamUrl.substring(streamUrl.lastIndexOf(":") + 1, streamUrl.lastIndexOf("/")));
                    } catch (Exception e) {
                        liveViewPresenter.log.error(e.toString(), e);
                    }
                }

                liveViewPresenter.hasLogVerticalSize = true;
                liveViewPresenter.logOneShot = true;
                Timer oldTimer = liveViewPresenter.refreshTimer;
                if (oldTimer != null) {
                    oldTimer.cancel();
                    liveViewPresenter.refreshTimer.purge();
                    liveViewPresenter.refreshTimer = null;
                }

                liveViewPresenter.releaseRenderer();
                Timer refreshTimer = new Timer();
                liveViewPresenter.refreshTimer = refreshTimer;

                NetworkLossTask networkLossTask = new NetworkLossTask(liveViewPresenter, shouldFixRtpPort);
                // NetworkLossTask runs every second after a one-second delay, on the presenter's
                // own timer.
                refreshTimer.scheduleAtFixedRate(networkLossTask, 1000L, 1000L);

                VarHandle.storeStoreFence();

                newPlayer = liveViewPresenter;

            } else if ("MotionJpeg".equals(type)) {
                // Each JPEG-based player receives the stored screenshot bytes.
                byte[] loadScreenshotJpg = StorageDir.rootDir.readScreenshot();
                newPlayer = new MotionJpegPlayer(partProvider.url, this, loadScreenshotJpg, context.getResources().getDisplayMetrics().density, recording, false, false);
            } else if ("Veric".equals(type)) {
                byte[] loadScreenshotJpg = StorageDir.rootDir.readScreenshot();
                MonitorVericPlayer monitorVericPlayer = new MonitorVericPlayer(this, loadScreenshotJpg, context.getResources().getDisplayMetrics().density, recording, false);
                newPlayer = monitorVericPlayer;

                // Veric player state is set after construction; its connection listener points
                // back at the player.
                monitorVericPlayer.receiverObjLock = new Object();
                monitorVericPlayer.frameRateConverterPhase = 0;
                monitorVericPlayer.coreState = 1;
                monitorVericPlayer.watchdogTimerLock = new Object();
                monitorVericPlayer.watchdogTimer = null;
                monitorVericPlayer.restartLock = new Object();
                monitorVericPlayer.restartStatus = 1;
                ConnectionListener2 connectionListener = new ConnectionListener2();
                connectionListener.player = monitorVericPlayer;
                VarHandle.storeStoreFence();

                monitorVericPlayer.connectionListener = connectionListener;
                VarHandle.storeStoreFence();

            } else if ("PtpJpeg".equals(type)) {
                byte[] loadScreenshotJpg = StorageDir.rootDir.readScreenshot();
                CameraFocusStateReader camera = ConnectionManager2.instance.getCameraPtpManager();
                // A missing PTP manager counts as disconnected.
                boolean isCameraConnected = camera != null && camera.isConnected();

                newPlayer = new MotionJpegPlayer(partProvider.url, this, loadScreenshotJpg, context.getResources().getDisplayMetrics().density, recording, true, isCameraConnected);
            }
        }

        // Unknown source types and a null non-HDMI source leave the player null.
        player = newPlayer; // nullable

        if (player != null) {
            // RTSP players render without the surface view unless recording
            if (recording || (partProvider != null && !"Rtsp".equals(partProvider.type))) {
                // An HDMI player with a null source is not given the surface unless recording.
                this.player.setSurfaceView(surfaceView);
            }
            this.player.release();

            // The callback keeps the recording flag of this start, and the player starts
            // monitoring only after the surface and callback are in place.
            MonitorEvent monitorInformationListener = new MonitorEvent(7);
            monitorInformationListener.target = this;
            monitorInformationListener.built = recording;
            VarHandle.storeStoreFence();

            this.player.setCallback(monitorInformationListener);

            this.player.startMonitoring(videoFrameRateConfig);
        }

        // Runs whether or not a player was created, so the stored rotation, assist and gamma
        // settings reach the new player and the overlays. Gamma uses hdmi, so HDMI forces the Cine
        // SLog3 gamut.
        setCurrentRotate(rotation);
        setAssist(assistSettings);
        updateGammaAssist(colorProfile, gamutType, hdmi);
        // stopPlayback hides the markers again.
        markerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * No-op in mode 1, so repeated calls are harmless. The GL view and the player are paused
     * before the player is stopped and the surface detached, then the timer is cancelled and the
     * mode returns to 1.
     */
    public final void stopPlayback() {
        if (streamingMode == 1) {
            return;
        }
        markerLayout.setVisibility(View.GONE);
        requestRedraw();
        // Logged whether or not the surface is a GLSurfaceView.
        LOG.info("GLSurfaceView onPause.");
        SurfaceView view = surfaceView;
        if (view != null) {
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView) view).onPause();
            }
        }
        SurfaceListener currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
        setCanSnapshotWithNotify(false);
        if (player != null) {
            player.stopMonitoring();
            player = null;
        }
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);

            removeView(surfaceView);
            // Nulling the field matters: updateAspectLabels, updateStreamingView and
            // setSurfaceView's callers all skip the surface when null.
            surfaceView = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        streamingMode = 1;
    }

    /** Live view turned off in the monitor menu (ItemSelectedHandler): the stream stops. */
    public final void stopLiveView() {
        stopPlayback();
    }

    /**
     * Runs once the children are inflated; everything else in the class depends on the views bound
     * and the state created here.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        MonitorViewBinder monitorViewBinder = MonitorViewBinder.bind(this);

        streamingErrorImage = (ImageView) monitorViewBinder.errorImage;
        streamingText = monitorViewBinder.messageText;
        streamingContainer = (LinearLayout) monitorViewBinder.messageContainer;
        streamingOverlay = (ConstraintLayout) monitorViewBinder.errorOverlay;
        focusFrame = (MonitorDrawFocusFramingFrame) monitorViewBinder.focusFrame;
        framingFrame = (MonitorDrawFocusFramingFrame) monitorViewBinder.framingFrame;

        recordingFrame = (MonitorDrawRecordingFrame) monitorViewBinder.recordingFrame;
        bottomView = monitorViewBinder.bottomView;
        markerLayout = (MonitorMarkerLayout) monitorViewBinder.markerLayout;
        overlayView = (OverlayView) monitorViewBinder.overlayView;

        // The frames keep a back reference to this layout.
        focusFrame.layout = this;
        framingFrame.layout = this;

        // Both sizes start at 16:9, and currentSize is a separate copy so later updates replace
        // it, not defaultSize.
        defaultSize = normalizeSize(new SizeF(16f, 9f));
        this.currentSize = new SizeF(defaultSize.getWidth(), defaultSize.getHeight());

        this.focusFrame.setStreamingViewSize(16f, 9f);
        // Focus and framing frames start hidden.
        this.focusFrame.setVisibility(View.GONE);
        framingFrame.setStreamingViewSize(16f, 9f);
        framingFrame.setIsPaintFramingFrameInnerBackgroundTwice(false);
        framingFrame.setVisibility(View.GONE);
        recordingFrame.setStreamingViewSize(16f, 9f);
        // The safety-zone layout gets the same 16:9 size and its ratio, 1.777.
        MonitorMarkerLayout layout = markerLayout;
        SizeF viewSize = new SizeF(16f, 9f);
        float aspect = toRatio(defaultSize);
        MonitorAspectMarkerSafetyZoneLayout safetyZoneLayout = layout.aspectMarkerSafetyZoneLayout;
        safetyZoneLayout.viewSize = viewSize;
        safetyZoneLayout.viewAspect = aspect;
        // Created last, so any status query before inflation finishes has no set to read.
        statusSet = EnumSet.noneOf(MonitorScreenStatus.class);
    }

}
