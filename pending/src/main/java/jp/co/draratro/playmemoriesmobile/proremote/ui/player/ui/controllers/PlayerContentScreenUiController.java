/*
 * Base class for the player screen UI: it binds views and dimensions with ButterKnife, keeps the
 * model, the activity context and a ScreenListener, and leaves tap handling, orientation and
 * control availability to subclasses. updateLayout reshapes mFitsLayout for portrait or landscape
 * and for whether partial upload is active, then sets which controllers, seek bar markers and time
 * code are shown from the model's state. showState and hideScreenText toggle an overlay showing
 * either a progress view or a text message. Taps on the screen view and submitted messages are
 * forwarded to the listener.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chapter.ChapterEntry;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;
import logging.Logger;
import logging.LoggerFactory;
import player.PlayerModel;
import transferitem.TransferTargetItem;

public abstract class PlayerContentScreenUiController<T extends PlayerModel> {

    private static final Logger log = LoggerFactory.getLogger(PlayerContentScreenUiController.class);

    @BindView(2131297953) ConstraintLayout mScreen;
    @BindView(2131297954) ConstraintLayout mScreenViewLayout;
    @BindView(2131296996) ConstraintLayout mScreenTextAreaView;
    @BindView(2131296994) TextView mScreenText;
    @BindView(2131296995) LinearLayout mScreenTextArea;
    @BindView(2131296993) FrameLayout mScreenProgressImage;
    @BindView(2131296991) ImageView mScreenImage;
    @BindView(2131296986) View mCenterController;
    @BindView(2131296988) View mLeftController;
    @BindView(2131296990) View mRightController;
    @BindView(2131296997) PlayerSeekBar mSeekBarView;
    @BindView(2131296989) TextView mProgressTimeText;
    @BindView(2131297938) ConstraintLayout mFitsLayout;
    @BindView(2131296998) ToastView mToastView;
    @BindView(2131297956) TextView mTimeCodeFullScreen;
    /**
     * The portrait and landscape margin pairs are applied by updateLayout according to isPortrait.
     */
    @BindDimen(2131166219) int mLeftControllerMarginStartPortrait;
    @BindDimen(2131166218) int mLeftControllerMarginStartLandscape;
    @BindDimen(2131166223) int mRightControllerMarginEndPortrait;
    @BindDimen(2131166222) int mRightControllerMarginEndLandscape;
    @BindDimen(2131166225) int mSeekBarMarginHorizontalPortrait;
    @BindDimen(2131166224) int mSeekBarMarginHorizontalLandscape;
    @BindView(2131297939) View mPlayerHeaderDummy;

    protected final T model;
    protected final Context context;
    protected final ScreenListener listener;

    @SuppressLint({"UseSparseArrays", "ClickableViewAccessibility"})
    PlayerContentScreenUiController(@NonNull final Activity createContext,
                                    @NonNull final T playerModel,
                                    @NonNull final ScreenListener screenListener,
                                    @NonNull final View rootView) {
        // Binding comes first so every view field is set before the time code text is written
        // below.
        ButterKnife.bind(this, rootView);

        context = createContext;
        model = playerModel;
        listener = screenListener;
        mTimeCodeFullScreen.setText(ChapterEntry.blankTimeCode());
    }

    public abstract void onScreenTapped();

    protected abstract boolean isPortrait();

    public abstract boolean isControlsEnabled();

    protected void submitMessage(@NonNull final String message) {
        // The message goes to the model first, then the listener is told to cancel.
        model.postMessage(message);
        listener.onCancel();
    }

    protected void showState(@NonNull final ScreenState screenState) {
        // The overlay container is always made visible; LoadingState shows only the progress view,
        // TextState only the text, and any other state leaves both children as they were.
        mScreenTextAreaView.setVisibility(View.VISIBLE);
        if (screenState instanceof ScreenState.LoadingState) {
            mScreenTextArea.setVisibility(View.GONE);
            mScreenProgressImage.setVisibility(View.VISIBLE);
        }
        else if (screenState instanceof ScreenState.TextState) {
            mScreenProgressImage.setVisibility(View.GONE);
            mScreenTextArea.setVisibility(View.VISIBLE);
            mScreenText.setText(((ScreenState.TextState) screenState).text());
        }
    }

    protected void hideScreenText() {
        mScreenTextAreaView.setVisibility(View.GONE);
    }

    private void setViewVisible(@NonNull final View view, boolean visible) {
        // Writes only when the visibility has to change; hiding uses INVISIBLE, not GONE, so the
        // view keeps its space, which matters because the progress text is anchored to a
        // controller's top.
        if (visible && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        else if (!visible && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    protected void updateLayout() {
        log.info("PlayerContentScreenUiController isPartialUpload=" + this.model.isPartialUpload());

        // Uri sources anchor the progress text to the left controller, every other source to the
        // center controller.
        View controller = (model.getContent().getSource() == TransferTargetItem.Source.Uri) ? mLeftController : mCenterController;
        // Partial upload layout needs both the model flag and the settings flag.
        boolean isPartialUpload = (model.isPartialUpload() && model.getSettings().isPartialUploadAvailable());

        if (isPortrait()) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the current constraints, so only the ones set below change when
            // applyTo runs.
            constraintSet.clone(mFitsLayout);
            constraintSet.connect(mProgressTimeText.getId(), ConstraintSet.BOTTOM, controller.getId(), ConstraintSet.TOP);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.BOTTOM, mProgressTimeText.getId(), ConstraintSet.TOP);
            // In portrait the time code sits below the header placeholder with a dimension offset
            // and has no bottom anchor, while landscape centres it vertically on the placeholder.
            constraintSet.connect(mTimeCodeFullScreen.getId(), ConstraintSet.TOP, mPlayerHeaderDummy.getId(), ConstraintSet.BOTTOM, context.getResources().getDimensionPixelSize(2131166226));
            constraintSet.clear(mTimeCodeFullScreen.getId(), ConstraintSet.BOTTOM);
            // With partial upload the left controller loses its end anchor and gets a start
            // margin; otherwise its end is tied to the parent end and the start margin is zero.
            if (isPartialUpload) {
                constraintSet.clear(mLeftController.getId(), ConstraintSet.END);
                constraintSet.setMargin(mLeftController.getId(), ConstraintSet.START, mLeftControllerMarginStartPortrait);
            } else {
                constraintSet.connect(mLeftController.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(mLeftController.getId(), ConstraintSet.START, 0);
            }
            constraintSet.setMargin(mRightController.getId(), ConstraintSet.END, mRightControllerMarginEndPortrait);
            constraintSet.applyTo(mFitsLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mFitsLayout);
            constraintSet.connect(mProgressTimeText.getId(), ConstraintSet.BOTTOM, controller.getId(), ConstraintSet.TOP);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(mSeekBarView.getId(), ConstraintSet.BOTTOM, mProgressTimeText.getId(), ConstraintSet.TOP);
            constraintSet.connect(mTimeCodeFullScreen.getId(), ConstraintSet.TOP, mPlayerHeaderDummy.getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(mTimeCodeFullScreen.getId(), ConstraintSet.BOTTOM, mPlayerHeaderDummy.getId(), ConstraintSet.BOTTOM);
            if (isPartialUpload) {
                constraintSet.clear(mLeftController.getId(), ConstraintSet.END);
                constraintSet.setMargin(mLeftController.getId(), ConstraintSet.START, mLeftControllerMarginStartLandscape);
            } else {
                constraintSet.connect(mLeftController.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(mLeftController.getId(), ConstraintSet.START, 0);
            }
            constraintSet.setMargin(mRightController.getId(), ConstraintSet.END, mRightControllerMarginEndLandscape);
            constraintSet.applyTo(mFitsLayout);
        }
        // The seek bar and progress text follow controller visibility alone; the left controller
        // also needs a Uri source, the right controller and the in/out markers need partial
        // upload, and the center controller needs a Veric source.
        setViewVisible(mSeekBarView, model.isControllerVisible());
        setViewVisible(mLeftController, (model.getContent().getSource() == TransferTargetItem.Source.Uri) && model.isControllerVisible());
        setViewVisible(mRightController, model.isControllerVisible() && isPartialUpload);
        setViewVisible(mProgressTimeText, model.isControllerVisible());
        mSeekBarView.setInOutImageDisplay(model.isControllerVisible() && isPartialUpload);
        mSeekBarView.setCurrentImageDisplay(model.getContent().getSource() == TransferTargetItem.Source.Uri);
        setViewVisible(mCenterController, (model.getContent().getSource() == TransferTargetItem.Source.Veric) && model.isControllerVisible());
        // The time code is GONE unless the controls are visible and time code is enabled.
        mTimeCodeFullScreen.setVisibility((!(model.isControllerVisible() && model.isTimeCodeEnabled())) ? View.GONE : View.VISIBLE);
    }

    @OnClick(2131297955)
    public void onClickScreen(@NonNull final View onscreen) {
        listener.onDismiss();
    }

    public interface ScreenListener {
        void onScreenTap();
        void onRetry();
        void onCancel();
        void onDismiss();
    }

    /**
     * LoadingState carries no data, while TextState carries the message that showState writes into
     * the screen text.
     */
    protected interface ScreenState {

        final class LoadingState implements ScreenState {
        }

        record TextState(String text) implements ScreenState {
        }
    }
}
