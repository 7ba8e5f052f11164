/*
 * Runs a player screen for content opened from a directory, folder and name. It connects
 * hold-to-repeat prev/next chapter stepping, seek-bar scrubbing, a play toggle and in/out trim
 * buttons to a playback controller, and copies reported positions back into the seek bar and time
 * labels. The navState field decides which input is active: touch stepping, scrubbing and the
 * playing-state icon each check it before acting. Position callbacks are posted to the seek bar's
 * thread, and each one re-arms the next repeat step while a button is held. recreateScreenView
 * swaps in a fresh overlay and ChapterNavigator; the constructor and error remapping both go
 * through it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import trimming.ChapterRangeCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import logging.Logger;
import logging.LoggerFactory;

import player.PlaybackController;
import player.PlayerSession;

import navigation.ChapterNavigator;

import clip.ChapterList;
import chapter.ChapterEntry;

import events.PlaybackEvent;

import usage.UsageLogger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorOverlayView;

public abstract class UriPlayerContentScreenUiController extends PlayerContentScreenUiController<PlayerSession> {

    private static final Logger logger = LoggerFactory.getLogger(UriPlayerContentScreenUiController.class);
    /**
     * Last playing state that was reported, so a usage event is logged only when the state
     * actually changes.
     */
    private boolean playing = false;

    private RepeatTouchListener touchListener;
    private MonitorOverlayView overlayView;
    private PlaybackController playback;

    /**
     * Applies a reported playback position on the seek bar's thread and, while prev/next is held,
     * arms the next repeat step.
     */
    private class SeekRunnable implements Runnable {
        private final int seekPosition;

        SeekRunnable(int seekPosition) {
            this.seekPosition = seekPosition;
        }

        @Override
        public void run() {
            try {
                // Takes entry 0 of the clip info, stamps it with the reported position and makes
                // it current; the seek bar then moves to that entry's index. A
                // NullPointerException from missing clip metadata is logged and the update is
                // skipped.
                ChapterList clipInfo = model.getClipInfo();
                if (null != clipInfo) {
                    ChapterEntry entry = clipInfo.getEntry(0);
                    entry.setPlaybackTime(seekPosition);
                    model.setCurrentEntry(entry);
                    mSeekBarView.setCurrentPosition(entry.getIndex());

                    if (clipInfo.hasTimeCode()) {
                        mTimeCodeFullScreen.setText(entry.getTimeCode());
                    }
                    mProgressTimeText.setText(entry.getElapsedText() + " / " + entry.getDurationText());
                    // Each position update re-arms repeating, so a held button moves one more step
                    // after the controller reports where the previous step landed.
                    touchListener.scheduleRepeat();
                }
            } catch (NullPointerException npe) {
                logger.warn("NRT Meta is null.");
            }
        }
    }

    /**
     * Turns a press on prev or next into one immediate chapter step, then further steps as
     * positions arrive. On release it restores the earlier playing state.
     */
    private class RepeatTouchListener implements View.OnTouchListener {

        private final Handler handler;
        /**
         * True while a repeat step is posted but has not yet run; stops a second post for the same
         * step.
         */
        private boolean repeating;
        private Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                fireRepeat();
                repeating = false;
            }
        };
        /**
         * Delay for the next posted step: 200 ms after a press, then 1 ms for later steps. The
         * first held step therefore waits at least 200 ms, and later ones follow each position
         * update almost at once.
         */
        private int repeatDelay;
        private boolean wasPlaying;
        /**
         * Index of the entry most recently stepped to, or -1 if no step has been made since the
         * press.
         */
        private int pendingIndex = -1;

        RepeatTouchListener(Handler handler) {
            this.handler = handler;
            this.repeating = false;
            this.wasPlaying = false;
            this.repeatDelay = 0;
        }

        /**
         * Looks up the entry one past the current frame count (current 10 gives entry 11), seeks
         * to its playback time and records its index.
         */
        private void advanceChapter() {
            int pos = model.getCurrentTime().getFrames() + 1;
            ChapterList meta = model.getClipInfo();
            if (null != meta) {
                ChapterEntry entry = meta.getEntry(pos);
                playback.seekTo(entry.getPlaybackTime());
                pendingIndex = entry.getIndex();
            }
        }

        private void rewindChapter() {
            int vpos = model.getCurrentTime().getFrames();
            int pos = vpos - 1;
            // Clamps so that stepping back from frame 0 asks for entry 0 rather than -1.
            if (pos <= 0) {
                pos = 0;
            }
            ChapterList meta = model.getClipInfo();
            if (null != meta) {
                ChapterEntry entry = meta.getEntry(pos);
                playback.seekTo(entry.getPlaybackTime());
                pendingIndex = entry.getIndex();
            }

        }

        public void scheduleRepeat() {
            if (!repeating) {
                // Steps are scheduled only while a button is held. After release or scrubbing,
                // navState is no longer PREV or NEXT, so position updates stop the chain.
                if ( navState.equals(NavState.NEXT) || navState.equals(NavState.PREV)) {
                    handler.postDelayed(repeatRunnable, repeatDelay);
                    this.repeating = true;
                    repeatDelay = 1;
                }
            }
        }

        public void fireRepeat() {
            switch (navState) {
                case PREV:
                    rewindChapter();
                    break;
                case NEXT:
                    advanceChapter();
                    break;
            }
        }

        /**
         * Ends a hold only if one is active: resets navState to IDLE and lets the controller
         * finish its seek. Calling it when idle does nothing.
         */
        public void stopRepeat() {
            if (navState.equals(NavState.NEXT) || navState.equals(NavState.PREV)) {
                navState = NavState.IDLE;
                this.repeating = false;
                playback.finishSeek();
            }
        }

        /**
         * Press handling runs only from IDLE, and release handling only while PREV or NEXT is
         * active. Touches during seek-bar scrubbing are therefore ignored.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if ( navState.equals(NavState.IDLE)) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setPressed(true);
                        if (view.getId() == mPrevButton.getId()) {
                            navState = NavState.PREV;
                        } else if (view.getId() == mNextButton.getId()) {
                            navState = NavState.NEXT;
                        }

                        // Remembers whether playback was running, then pauses it, so release can
                        // resume it. The pause does not change the play icon because navState is
                        // no longer IDLE.
                        wasPlaying = playback.isPlaying();
                        pendingIndex = -1;
                        playback.pause();
                        repeatDelay = 200;
                        fireRepeat();
                        // Returning true on the press lets the view keep receiving this gesture,
                        // including the later ACTION_UP.
                        return true;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (navState.equals(NavState.NEXT) || navState.equals(NavState.PREV)) {
                            stopRepeat();
                            view.setPressed(false);

                            // start the playback transition, if needed
                            if (playback.isTransitionPending()) {
                                // Buttons stay disabled until the controller reports
                                // onTransitionFinished.
                                mPrevButton.setEnabled(false);
                                mNextButton.setEnabled(false);
                            }
                            if (wasPlaying) {
                                // Playback resumes unless the last step reached the final chapter
                                // or beyond; in that case only the icon is set. A pendingIndex of
                                // -1 counts as not at the end.
                                if (isAtOrAfterLastChapter(pendingIndex)) {
                                    mPlayButton.setImageResource(2131231294);
                                } else {
                                    playback.resume();
                                }
                            }
                        }
                        break;
                }
            }
            return false;
        }
    }

    /**
     * Receives callbacks from the active ChapterNavigator. Before release it is replaced by
     * emptyPlaybackListener.
     */
    private ChapterNavigator.ChapterNavigatorListener playbackListener = new ChapterNavigator.ChapterNavigatorListener() {

        public void onTransitionFinished() {
            // re-enable buttons
            mPrevButton.setEnabled(true);
            mNextButton.setEnabled(true);

        }

        public void onPlayingStateChanged(boolean playing) {
            // Skipped while stepping or scrubbing, so the pause made for those actions does not
            // flip the icon or log a stop.
            if (navState.equals(NavState.IDLE)) {
                logger.debug("onPlayingStateChanged=" + playing);
                if (playing) {
                    mPlayButton.setImageResource(2131231290);
                } else {
                    mPlayButton.setImageResource(2131231294);
                }
                if (UriPlayerContentScreenUiController.this.playing != playing) {
                    UriPlayerContentScreenUiController.this.playing = playing;
                    // Second argument is true for content that is not local.
                    new UsageLogger().logPlayback((playing ? PlaybackEvent.Start : PlaybackEvent.Stop), !model.getContentInfo().isLocalContent());
                }
            }
        }

        @Override
        public void onPositionChanged(int position) {
            // Posted so that seek bar and text updates run on the seek bar's thread.
            mSeekBarView.post(new SeekRunnable(position));
        }

        @Override
        public void onError(String code, boolean remap, String dir, String folder, String name) {
            // A non-remap error is shown at once. A remap error reopens the given location on a
            // fresh controller, at most four times; after that it shows an error message, using a
            // fixed string for ingest content.
            if (!remap) {
                submitMessage(code);
                return ;
            }

            // reopen at the new location while retries remain
            if (remainingSkips > 0) {
                remainingSkips--;
                recreateScreenView();

                playback.open(dir, folder, name);
                // Null points reapply the model's current in/out frames to the new controller.
                applyTrimRange(null, null);
            } else {
                String msg = code;
                if (model.getContentInfo().isIngestContent()) {
                    msg = context.getString(2131689747);
                }
                submitMessage(msg);
            }
        }
    };

    /**
     * Current input mode; IDLE means no hold or scrub is in progress.
     */
    private NavState navState;
    /**
     * Remap reopens still allowed; set to 4 in the constructor.
     */
    private int remainingSkips;

    public enum NavState {
        IDLE,
        PREV,
        NEXT,
        SEEK_BAR
    }

    @SuppressLint({"UseSparseArrays", "ClickableViewAccessibility"})
    UriPlayerContentScreenUiController(Activity activity, PlayerSession model, ScreenListener listener, View screen) {
        super(activity, model, listener, screen);
        ButterKnife.bind(this, screen);

        // Starts with no clip info; refresh supplies it once the model has it.
        mSeekBarView.setClipInfo((ChapterList) null);

        // Uses a main-looper handler, so repeat steps run on the UI thread.
        touchListener = new RepeatTouchListener(new Handler(Looper.getMainLooper()));
        mPrevButton.setOnTouchListener(touchListener);
        mNextButton.setOnTouchListener(touchListener);

        overlayView = null;
        // Placeholder so releasePlayback has an object to release during the first
        // recreateScreenView.
        playback = PlaybackController.createDefault();
        recreateScreenView();

        navState = NavState.IDLE;
        remainingSkips = 4;
    }

    /**
     * Returns false when there is no clip info. Otherwise it compares the position with the index
     * of the entry at the last index; for example, pendingIndex 12 against a last index 12 gives
     * true.
     */
    private boolean isAtOrAfterLastChapter(int position) {
        if (null == model.getClipInfo()) {
            return false;
        }
        ChapterEntry e = model.getClipInfo().getEntry(model.getClipInfo().getLastIndex());

        return position >= e.getIndex();
    }

    /**
     * The listener is swapped before release so the released controller cannot call back into this
     * screen, and playback is never left null afterwards.
     */
    private void releasePlayback() {
        // detach the listener and release the current playback
        playback.setListener(emptyPlaybackListener);
        playback.release();
        playback = PlaybackController.createDefault();
    }

    /**
     * A null inPoint or outPoint falls back to the model's current in or out frame. The range is
     * applied only if start is before the timeline's end limit and end lies in (0, limit].
     */
    private void applyTrimRange(ChapterEntry inPoint, ChapterEntry outPoint) {
        if (null != model.getMediaInfo()) {
            // create a trim range, limited to content duration
            int start = (null != inPoint ? model.getMediaInfo().getTimeline().toInFrame(inPoint.getIndex()) : model.getInPoint().getFrames());
            int end = (null != outPoint ? model.getMediaInfo().getTimeline().toOutFrame(outPoint.getIndex(), true) : model.getOutPoint().getFrames());
            int limit = model.getMediaInfo().getTimeline().toOutFrame(model.getEndTime().getFrames(), true);
            if (start < limit && end > 0 && end <= limit) {
                // Must be at least one frame
                if (end <= start) {
                    // Widens an empty or inverted range to one frame. With inPoint given, start
                    // 100 and end 90 give end 101. With only outPoint given, start moves to the in
                    // frame for end - 1. With both null, the range stays as it is.
                    if (null != inPoint) {
                        end = start + 1;
                    } else if (null != outPoint) {
                        start = model.getMediaInfo().getTimeline().toInFrame(end - 1);

                    }
                }
                // The model is updated first so the listener and seek bar read the new range.
                model.setTrimRange(start, end);
                int duration = end - start;
                listener.onTrimRangeChanged();
                mSeekBarView.setRange(start, duration);

                playback.setPlayRange(start, duration);
            }
        }
    }

    /**
     * Removes the old overlay and releases the old controller before creating replacements, so
     * only one overlay and one active controller exist at a time.
     */
    private void recreateScreenView() {
        if (null != overlayView) {
            mScreen.removeView(overlayView);
        }

        // release previous
        releasePlayback();

        // create the overlay
        overlayView = new MonitorOverlayView(mScreen.getContext());
        overlayView.setId(View.generateViewId());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Index 0 places the centred overlay behind the screen's other children.
        mScreen.addView(overlayView, 0, lp);

        playback = new ChapterNavigator(mScreen.getContext(), model, overlayView);
        playback.setListener(playbackListener);
    }

    /**
     * Stops and releases playback whatever happens: failures are logged, not thrown, and the
     * result is always true.
     */
    @Override
    public boolean isControlsEnabled() {
        try {
            playback.stop();
            releasePlayback();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return true;
    }

    @Override
    public void onScreenTapped() {
        logger.debug("PlayerScreenUiController onDestroy");
        // Ends any held prev/next before release so navState returns to IDLE.
        touchListener.stopRepeat();
        releasePlayback();
    }

    /**
     * Order matters: the seek bar needs clip info before the trim range and position are applied.
     * A NullPointerException from missing model data is logged and the rest is skipped.
     */
    public void refresh() {
        try {
            mSeekBarView.setClipInfo(model.getClipInfo());
            applyTrimRange(null, null);
            mSeekBarView.setCurrentPosition(model.getCurrentTime().getFrames());
            updateLayout();
        } catch (NullPointerException npe) {
            logger.error(npe.getMessage(), npe);
        }
    }

    /**
     * The seek bar listener is attached before the content opens, so scrubbing works as soon as
     * positions arrive.
     */
    public void startPlayback(String dir, String folder, String name) {
        mSeekBarView.setSeekBarListener(seekBarListener);
        mSeekBarView.setAvailableSeekControl(true);

        playback.open(dir, folder, name);
    }

    //region UI Controls

    @BindView(2131297929)
    ImageView mPlayButton;
    @BindView(2131297932)
    LinearLayout mPrevButton;
    @BindView(2131297926)
    LinearLayout mNextButton;

    @OnClick(2131297940)
    public void onClickLeftControllerBackground(View v) {

    }

    @OnClick(2131297930)
    public void onClickPlay(View v) {
        playback.togglePlay();
    }

    @OnClick(2131297924)
    public void onClickIn(View v) {

        if (model.isForceStop()) {
            logger.warn("isForceStop");
            return ;
        }

        // The new in point comes from the seek bar position, the current out frame and the frame
        // rate. The range is applied only when 0 <= in < out < frame count.
        int cp = mSeekBarView.getCurrentPosition();
        Pair<Integer, Integer> trim;
        trim = ChapterRangeCalculator.rangeForInPoint(model.getOutPoint().getFrames(), model.getContentInfo().getFrameRate(),cp);

        logger.debug("index= in=" + trim.first + " out=" + trim.second + " currentPosition=" + cp);
        if ((trim.first >= 0 && trim.first < trim.second) && (trim.second < model.getMediaInfo().getFrameCount())) {
            model.setTrimRange(trim.first, trim.second);
            // Duration is read back from the model rather than computed from trim.
            int duration = model.getTrimDuration().getFrames();
            listener.onTrimRangeChanged();
            mSeekBarView.setRange(model.getInPoint().getFrames(), duration);

            playback.setPlayRange(model.getInPoint().getFrames(), duration);
        }
    }

    @OnClick(2131297928)
    public void onClickOut(View v) {

        if (model.isForceStop()) {
            logger.warn("isForceStop");
            return ;
        }

        int cp = mSeekBarView.getCurrentPosition();
        Pair<Integer, Integer> trim;
        // Mirrors onClickIn, keeping the current in frame and computing the out point from the
        // seek bar position.
        trim = ChapterRangeCalculator.rangeForOutPoint(model.getInPoint().getFrames(), model.getContentInfo().getFrameRate(), cp);
        logger.debug("index= in=" + trim.first + " out=" + trim.second + " currentPosition=" + cp);
        if ((trim.first >= 0 && trim.first < trim.second) && (trim.second < model.getMediaInfo().getFrameCount())) {
            model.setTrimRange(trim.first, trim.second);
            int duration = model.getTrimDuration().getFrames();
            listener.onTrimRangeChanged();
            mSeekBarView.setRange(model.getInPoint().getFrames(), duration);

            playback.setPlayRange(model.getInPoint().getFrames(), duration);
        }
    }

    //endregion

    private PlayerSeekBar.SeekBarListener seekBarListener = new PlayerSeekBar.SeekBarListener() {

        // Playing state and last scrubbed entry index, captured per scrub the same way the touch
        // listener does for holds.
        private boolean wasPlaying = false;
        private int pendingIndex = -1;

        @Override
        public void onSeekStart() {
            // SEEK_BAR blocks prev/next touches and icon updates until the scrub ends.
            navState = NavState.SEEK_BAR;
            wasPlaying = playback.isPlaying();
            pendingIndex = -1;
            playback.pause();
            playback.startScrub();
        }

        @Override
        public void onSeekEnd() {
            // Snaps the bar to the model's current position before scrubbing stops.
            mSeekBarView.setCurrentPosition(model.getCurrentTime().getFrames());

            // stop scrubbing
            playback.stopScrub();
            navState = NavState.IDLE;

            // start the playback transition, if needed
            if (wasPlaying){
                if (isAtOrAfterLastChapter(pendingIndex)) {
                    mPlayButton.setImageResource(2131231294);
                }else {
                    playback.resume();
                }
            }
        }

        @Override
        public void onSeekProgress(int progress) {
            // Scrub progress is ignored while the model is force-stopped.
            if (!model.isForceStop()) {
                ChapterList clipInfo = model.getClipInfo();
                if (null != clipInfo) {
                    ChapterEntry entry = clipInfo.getEntry(progress);
                    playback.seekTo(entry.getPlaybackTime());
                    pendingIndex = entry.getIndex();

                    // need to disable buttons if the playback is going to transition
                    if (playback.isTransitionPending()) {
                        mPrevButton.setEnabled(false);
                        mNextButton.setEnabled(false);
                    }
                }
            }
        }
    };

    /**
     * No-op listener attached to controllers being released, so their late callbacks are dropped.
     */
    private final ChapterNavigator.ChapterNavigatorListener emptyPlaybackListener = new ChapterNavigator.ChapterNavigatorListener() {
        @Override
        public void onTransitionFinished() {

        }

        @Override
        public void onPlayingStateChanged(boolean playing) {

        }

        @Override
        public void onPositionChanged(int position) {

        }

        @Override
        public void onError(String code, boolean remap, String dir, String folder, String name) {

        }
    };
}
