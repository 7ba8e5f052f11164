/*
 * Wires a PlayerContentScreenUiController to its views. The constructor looks up each required
 * view under the given root, stores it in the controller's fields, attaches a click handler that
 * forwards to onClickScreen, and reads six pixel dimensions for the portrait and landscape margins
 * of the seek bar and side controllers. unbind reverses the view part by nulling those fields and
 * detaching the listener, and it works only once per binding. The controller's view fields are
 * usable only between construction and unbind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;

public class PlayerContentScreenUiController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private PlayerContentScreenUiController target;

    /**
     * Held only so that unbind can detach the listener from the same view it was attached to.
     */
    private View clickView;

    public PlayerContentScreenUiController_ViewBinding(final PlayerContentScreenUiController target, View view) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when the view is
        // missing or is not of the given class, so a layout lacking any of these ids stops
        // construction here.
        target.mScreenViewLayout = Utils.findRequiredViewAsType(
                view, 2131297954, "field 'mScreenViewLayout'",
                ConstraintLayout.class);
        target.mScreen = Utils.findRequiredViewAsType(
                view, 2131297953, "field 'mScreen'",
                ConstraintLayout.class);
        target.mFitsLayout = Utils.findRequiredViewAsType(
                view, 2131297938, "field 'mFitsLayout'",
                ConstraintLayout.class);
        target.mSeekBarView = Utils.findRequiredViewAsType(
                view, 2131296997, "field 'mSeekBarView'",
                PlayerSeekBar.class);
        target.mTimeCodeFullScreen = Utils.findRequiredViewAsType(
                view, 2131297956, "field 'mTimeCodeFullScreen'",
                TextView.class);
        // Bound as a plain View, so no type check is made for this field or for the three
        // controller views below.
        target.mPlayerHeaderDummy = Utils.findRequiredView(view, 2131297939, "field 'mPlayerHeaderDummy'");
        target.mToastView = Utils.findRequiredViewAsType(
                view, 2131296998, "field 'mToastView'",
                ToastView.class);
        target.mLeftController = Utils.findRequiredView(view, 2131296988, "field 'mLeftController'");
        target.mRightController = Utils.findRequiredView(view, 2131296990, "field 'mRightController'");
        target.mCenterController = Utils.findRequiredView(view, 2131296986, "field 'mCenterController'");
        target.mScreenImage = Utils.findRequiredViewAsType(
                view, 2131296991, "field 'mScreenImage'",
                ImageView.class);
        target.mScreenText = Utils.findRequiredViewAsType(
                view, 2131296994, "field 'mScreenText'",
                TextView.class);
        target.mScreenTextArea = Utils.findRequiredViewAsType(
                view, 2131296995, "field 'mScreenTextArea'",
                LinearLayout.class);
        target.mScreenTextAreaView = Utils.findRequiredViewAsType(
                view, 2131296996, "field 'mScreenTextAreaView'",
                ConstraintLayout.class);
        target.mScreenProgressImage = Utils.findRequiredViewAsType(
                view, 2131296993, "field 'mScreenProgressImage'",
                FrameLayout.class);
        target.mProgressTimeText = Utils.findRequiredViewAsType(
                view, 2131296989, "field 'mProgressTimeText'",
                TextView.class);

        // This view is looked up only for its click handler and is stored in no controller field;
        // the quoted text names the method for the error message.
        clickView = Utils.findRequiredView(view, 2131297955, "method 'onClickScreen'");
        // The debouncing listener drops clicks that arrive before the previous click's handling
        // has finished on the main thread, so a quick double tap does not call onClickScreen
        // twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickScreen(clickedView);
            }
        });

        // Dimensions are read as whole pixels through the view's context, so they match the
        // device's density at bind time. unbind does not clear them because they are plain ints.
        Resources res = view.getContext().getResources();
        target.mSeekBarMarginHorizontalPortrait = res.getDimensionPixelSize(2131166225);
        target.mSeekBarMarginHorizontalLandscape = res.getDimensionPixelSize(2131166224);
        target.mLeftControllerMarginStartPortrait = res.getDimensionPixelSize(2131166219);
        target.mLeftControllerMarginStartLandscape = res.getDimensionPixelSize(2131166218);
        target.mRightControllerMarginEndPortrait = res.getDimensionPixelSize(2131166223);
        target.mRightControllerMarginEndLandscape = res.getDimensionPixelSize(2131166222);
    }

    @Override
    public void unbind() {
        PlayerContentScreenUiController target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the controller no longer keeps the view tree reachable after
        // unbinding.
        target.mScreenViewLayout = null;
        target.mScreen = null;
        target.mFitsLayout = null;
        target.mSeekBarView = null;
        target.mTimeCodeFullScreen = null;
        target.mPlayerHeaderDummy = null;
        target.mToastView = null;
        target.mLeftController = null;
        target.mRightController = null;
        target.mCenterController = null;
        target.mScreenImage = null;
        target.mScreenText = null;
        target.mScreenTextArea = null;
        target.mScreenTextAreaView = null;
        target.mScreenProgressImage = null;
        target.mProgressTimeText = null;

        // The anonymous listener captures target, so it is removed before the reference to the
        // view is dropped.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
