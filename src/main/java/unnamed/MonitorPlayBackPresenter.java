/*
 * Runs clip playback on a monitor screen. The constructor builds the playback controller and its
 * stepper, wires shared callbacks between them, sets up five disabled step, skip and play buttons
 * whose click listeners are owned by this presenter, and shows the current clip's info, name and
 * count. A set of current playback issues drives an overlay that shows either an error message or
 * a loading indicator. stopPlayback rewinds everything to the first clip and detaches the surface
 * view; is() calls it, and save() swaps the presenter's position listener for a default one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;
import java.util.EnumSet;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

public final class MonitorPlayBackPresenter extends PlayBackPresenterBase {
    public SurfaceView surfaceView;
    public final PlaybackController2 playbackController;
    public final PlayBackHost host;
    public final AgreementManager buttons;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Surface holder callback owned by this presenter; stopPlayback removes exactly this instance
     * from the surface view's holder.
     */
    public final SurfaceCallback isSupported;
    /**
     * Current playback issues, each held at most once; updateIssueOverlay reads the set and
     * stopPlayback clears it.
     */
    public final EnumSet getState = EnumSet.noneOf(PlaybackIssue.class);

    public MonitorPlayBackPresenter(AppContext context, CheckableSession session, PlayBackHost host,
            ViewCallbackAdapter callback, ConstraintLayout layout) {
        super(context, session, callback, layout);
        this.host = host;
        // The five bound control parts read below are the back-step, back-skip, play, forward-step
        // and forward-skip buttons.
        this.buttons = AgreementManager.bindSwitchViews(layout.findViewById(2131297003));
        // The controller starts with released false and buffering true. stopPlayback
        // restores these same values when playback is still uninitialized.
        PlaybackController2 controller = new PlaybackController2();
        controller.positionTracker = new DefaultAudioMeterListener();
        controller.surfaceView = null;
        controller.muted = false;
        controller.released = false;
        controller.buffering = true;
        controller.handler = new Handler(Looper.getMainLooper());
        controller.callback = context;
        PlaybackEventSink events = new PlaybackEventSink();
        events.player = controller;
        // Each storeStoreFence keeps the preceding field writes ordered before the next store that
        // publishes the object, so code that reads the reference also sees those fields.
        VarHandle.storeStoreFence();
        controller.eventSink = events;
        // The same dispatching callback becomes the controller's clock and, below, the stepper's
        // state listener, and the stepper also shares the controller's event sink as its source.
        DispatchingCallback stateHolder = new DispatchingCallback(4);
        stateHolder.target = controller;
        VarHandle.storeStoreFence();
        controller.clock = stateHolder;
        Object none = PlayerState.UNINITIALIZED;
        DispatchingCallback holder = controller.clock;
        PlaybackEventSink playbackEvents = controller.eventSink;
        // The stepper starts UNINITIALIZED at seek position 0 with no pending resume, OK or
        // surface; its own surface callback, kind 3, points back to it.
        PlaybackController playback = new PlaybackController();
        playback.state = PlayerState.UNINITIALIZED;
        playback.seekPosition = 0;
        playback.resumeOnReady = false;
        playback.okReceived = false;
        playback.surfaceReady = false;
        playback.lock = new Object();
        SurfaceCallback playbackSurfaceCallback = new SurfaceCallback(3);
        playbackSurfaceCallback.owner = playback;
        VarHandle.storeStoreFence();
        playback.surfaceCallback = playbackSurfaceCallback;
        playback.context = context;
        playback.stateListener = holder;
        playback.source = playbackEvents;
        VarHandle.storeStoreFence();
        controller.stepper = playback;
        (controller.surfaceView = new View(context)).setBackgroundColor(context.getColor(R.color.header_background));
        VarHandle.storeStoreFence();
        this.playbackController = controller;
        // Created here but installed as the controller's position tracker only at the end of the
        // constructor, after the buttons and texts are set up.
        PlayBackPositionListener meterListener = new PlayBackPositionListener();
        meterListener.owner = this;
        meterListener.callback = callback;
        VarHandle.storeStoreFence();
        // Every button starts disabled and gets its own click listener, with kind numbers 0 to 4
        // in the order back step, back skip, play, forward step, forward skip.
        MonitorVericPlayBackButtonParts backStep =
                (MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) buttons.config).primary;
        backStep.setStepImageViewImageResource(R.drawable.back_step_0242);
        backStep.setStepSecImageViewImageResource(R.drawable.back_step);
        backStep.setEnabled(false);
        PlayBackButtonClickListener backStepListener = new PlayBackButtonClickListener(0);
        backStepListener.owner = this;
        VarHandle.storeStoreFence();
        backStep.setOnClickListener(backStepListener);
        MonitorVericPlayBackButtonParts backSkip =
                (MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) buttons.agreementId).primary;
        backSkip.setStepImageViewImageResource(R.drawable.back_step_0242);
        backSkip.setStepSecImageViewImageResource(R.drawable.back_skip);
        backSkip.setEnabled(false);
        PlayBackButtonClickListener backSkipListener = new PlayBackButtonClickListener(1);
        backSkipListener.owner = this;
        VarHandle.storeStoreFence();
        backSkip.setOnClickListener(backSkipListener);
        MonitorVericPlayBackButtonParts play =
                (MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) buttons.session).primary;
        play.setStepImageViewImageResource(R.drawable.play);
        play.setEnabled(false);
        PlayBackButtonClickListener playListener = new PlayBackButtonClickListener(2);
        playListener.owner = this;
        VarHandle.storeStoreFence();
        play.setOnClickListener(playListener);
        MonitorVericPlayBackButtonParts forwardStep =
                (MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) buttons.executor).primary;
        forwardStep.setStepImageViewImageResource(R.drawable.forward_step_0245);
        forwardStep.setStepSecImageViewImageResource(R.drawable.forward_step);
        forwardStep.setEnabled(false);
        PlayBackButtonClickListener forwardStepListener = new PlayBackButtonClickListener(3);
        forwardStepListener.owner = this;
        VarHandle.storeStoreFence();
        forwardStep.setOnClickListener(forwardStepListener);
        MonitorVericPlayBackButtonParts forwardSkip =
                (MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) buttons.requestQueue).primary;
        forwardSkip.setStepImageViewImageResource(R.drawable.forward_step_0245);
        forwardSkip.setStepSecImageViewImageResource(R.drawable.forward_skip);
        forwardSkip.setEnabled(false);
        PlayBackButtonClickListener forwardSkipListener = new PlayBackButtonClickListener(4);
        forwardSkipListener.owner = this;
        VarHandle.storeStoreFence();
        forwardSkip.setOnClickListener(forwardSkipListener);
        // The count text reads current number, slash, total, e.g. 3 / 10.
        this.clipInfoView.setClipInfo(session.owner);
        TextView nameText = this.nameText;
        ClipCursor cursor = session.cursor;
        nameText.setText(cursor.currentName());
        this.countText.setText(cursor.currentNumber() + " / " + cursor.totalCount());
        // This replaces the controller's default listener, and save() later puts a default back.
        this.playbackController.positionTracker = meterListener;
        // Kind 4 with the presenter as owner; stored in isSupported so stopPlayback can unregister
        // this very instance.
        SurfaceCallback surfaceCallback = new SurfaceCallback(4);
        surfaceCallback.owner = this;
        VarHandle.storeStoreFence();
        this.isSupported = surfaceCallback;
    }

    // Shows the error message or the loading indicator for the current playback issues.
    public static final void updateIssueOverlay(MonitorPlayBackPresenter presenter) {
        // PACKET_LOST outranks every other issue: with it in the set the error text shows whatever
        // else is present, with only other issues the loading indicator shows, and with an empty
        // set the overlay is set GONE and nothing else changes.
        View overlay = presenter.errorOverlay;
        EnumSet issues = presenter.getState;
        Object indicator;
        if (issues.contains(PlaybackIssue.PACKET_LOST)) {
            String message = presenter.context.getString(R.string.message_0331);
            ErrorIndicator error = new ErrorIndicator();
            indicator = error;
            error.message = message;
            VarHandle.storeStoreFence();
        } else if (!issues.isEmpty()) {
            indicator = new LoadingIndicator();
        } else {
            indicator = null;
        }
        if (indicator == null) {
            overlay.setVisibility(8);
            return;
        }
        ProgressImage progressImage = presenter.progressImage;
        View errorView = presenter.errorView;
        overlay.setVisibility(0);
        // While the overlay shows, exactly one of the progress image and the error view is
        // visible.
        if (indicator instanceof LoadingIndicator) {
            errorView.setVisibility(8);
            progressImage.setVisibility(0);
            return;
        }
        if (indicator instanceof ErrorIndicator) {
            progressImage.setVisibility(8);
            errorView.setVisibility(0);
            presenter.errorText.setText(((ErrorIndicator) indicator).message);
        }
    }

    /**
     * Mutes and ends buffering on the controller, calls setFullBrightness(1, null) on the stepper,
     * clears issues and the overlay, rewinds to the first clip, refreshes name and count, then
     * detaches the surface view.
     */
    public final void stopPlayback() {
        final PlaybackController2 controller = this.playbackController;
        controller.muted = true;
        controller.buffering = false;
        PlaybackController playback = controller.stepper;
        // Only an uninitialized playback goes straight back to the idle flags and notifies the
        // listener. Otherwise the flags stay as set above until the controller reaches
        // UNINITIALIZED (ViewUpdateRunnable kind 2).
        if (playback.getCurrentState() == PlayerState.UNINITIALIZED) {
            controller.muted = false;
            controller.released = false;
            controller.buffering = true;
            AudioMeterListener listener = controller.positionTracker;
            if (listener != null) {
                listener.stop();
            }
        }
        playback.setFullBrightness(1, null);
        this.getState.clear();
        this.errorOverlay.setVisibility(8);
        final CheckableSession session = (CheckableSession) this.content;
        // Rewinding the cursor to index 0 makes the name and count below describe the first clip.
        session.cursor.index = 0;
        this.clipInfoView.setCurrentPosition(0);
        String name = session.cursor.currentName();
        this.nameText.setText(name);
        String count = session.cursor.currentNumber() + " / " + session.cursor.totalCount();
        this.countText.setText(count);
        SurfaceView surfaceView = this.surfaceView;
        // The surface view may be null; when present, its holder callback is removed before the
        // view leaves the container.
        if (surfaceView != null) {
            final SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                holder.removeCallback(this.isSupported);
            }
            this.container.removeView(this.surfaceView);
        }
    }

    @Override
    public final boolean is() {
        this.stopPlayback();
        return false;
    }

    @Override
    public final boolean isFullBrightness() {
        return this.host.isExpanded();
    }

    @Override
    public final void save() {
        // Puts a default (silent) listener back in place of the presenter's.
        final PlaybackController2 controller = this.playbackController;
        controller.positionTracker = new DefaultAudioMeterListener();
    }
}
