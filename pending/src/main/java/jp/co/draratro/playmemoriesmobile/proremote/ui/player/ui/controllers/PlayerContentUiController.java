/*
 * Base controller that inflates the player content layout, binds its root, screen and
 * controller-strip views, and switches between two arrangements. In the full-screen one the screen
 * spans the whole root; in the normal one the screen sits above the controller strip. Subclasses
 * provide the typed screen controller, which the layout switches, refreshScreen, hideRootLayout
 * and onRelease all call into. It is not assigned here, so it must be set before any of those run.
 * setupWindowInsets must be called before any system bar padding is applied to the root and the
 * fits layout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import content.PlayerContent;
import model.PlayerModel;
import uicontroller.BaseUiController;
import uistate.UiState;

/**
 * Controller for displaying Player
 */
public abstract class PlayerContentUiController<TPlayerModel extends PlayerModel, TScreenController extends PlayerContentScreenUiController> extends BaseUiController {
    protected final Context context;
    protected final TPlayerModel playerModel;
    protected final ControllerListener listener;
    protected TScreenController screenController;

    @BindView(2131297922)
    ConstraintLayout mRootLayout;
    @BindView(2131297938)
    ConstraintLayout mFitsLayout;
    @BindView(2131297954)
    ConstraintLayout mScreenLayout;
    @BindView(2131296987)
    View mControllerBack;
    /**
     * Pixel sizes filled in from dimension resources when ButterKnife.bind runs in the
     * constructor.
     */
    @BindDimen(2131165345)
    int mClipPropertyWidthLandscape;
    /**
     * Strip size used by applyFullScreenLayout; the portrait value below is used by
     * applyNormalLayout.
     */
    @BindDimen(2131166211)
    int mControllerBackHeightLandscape;
    @BindDimen(2131166212)
    int mControllerBackHeightPortrait;

    public PlayerContentUiController(Activity activity, FrameLayout drawerContentScreenLayout, TPlayerModel playerModel, ControllerListener listener, UiState currentUiState) {
        super(activity, drawerContentScreenLayout, 2131493051, currentUiState);
        // Binding runs right after the base class receives the layout resource, so the annotated
        // fields are set before the constructor returns.
        ButterKnife.bind(this, drawerContentScreenLayout);
        this.context = activity;
        this.playerModel = playerModel;
        this.listener = listener;
    }

    /**
     * Pads the view receiving the insets on its left, right and bottom, and moves only the top
     * inset onto mFitsLayout. For example, insets of left 0, top 63, right 0, bottom 126 give the
     * root bottom padding 126 and mFitsLayout top padding 63. Returning CONSUMED stops dispatch to
     * child views, so the insets are not applied twice.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets){
        Insets systemBars = insets.f(WindowInsetsCompat.Type.d() | WindowInsetsCompat.Type.a());
        v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        mFitsLayout.setPadding(0, systemBars.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onRelease() {
        // The screen controller is notified before the base class runs its own release steps.
        screenController.onScreenTapped();
        super.onRelease();
    }

    public void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(mRootLayout, this::applyWindowInsets);
    }

    public boolean hideRootLayout() {
        // The enabled state is captured and returned to the caller. The lookup uses the same id
        // that is bound to mRootLayout, and INVISIBLE keeps the root's space in the layout.
        boolean enabled = screenController.isControlsEnabled();
        findView(2131297922).setVisibility(View.INVISIBLE);
        return enabled;
    }

    public void applyFullScreenLayout() {
        // configure constraint
        ConstraintSet set = new ConstraintSet();
        // The set starts from the root's current constraints, so only those changed below differ.
        // Each 0 passed to connect is ConstraintSet.PARENT_ID, meaning the root itself.
        set.r(mRootLayout);

        // The strip is anchored to the bottom and both sides of the root and is given
        // mControllerBackHeightLandscape.
        set.p(mControllerBack.getId(), ConstraintSet.TOP);
        set.connect(mControllerBack.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        set.connect(mControllerBack.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        set.connect(mControllerBack.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        set.w(mControllerBack.getId(), mControllerBackHeightLandscape);

        // Connecting the screen to all four root edges rather than to the strip lets the screen
        // and the strip share the bottom area of the root.
        set.connect(mScreenLayout.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        set.connect(mScreenLayout.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        set.connect(mScreenLayout.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        set.connect(mScreenLayout.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        // null is passed here, where applyNormalLayout passes "16:9" for content that is not Uri.
        set.Y(mScreenLayout.getId(), null);

        // The constraints take effect only once applied to mRootLayout; the screen controller then
        // updates against the new arrangement.
        set.i(mRootLayout);
        // Only the full-screen layout honors the model's hidden flag. When isControllerHidden is
        // true the strip becomes GONE and takes no space.
        mControllerBack.setVisibility(playerModel.isControllerHidden() ? View.GONE : View.VISIBLE);
        screenController.updateLayout();
        ViewCompat.W(mRootLayout);
    }

    public void applyNormalLayout() {
        // configure constraint
        mControllerBack.setVisibility(View.VISIBLE);

        ConstraintSet set = new ConstraintSet();
        set.r(mRootLayout);

        set.connect(mScreenLayout.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        set.connect(mScreenLayout.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        set.connect(mScreenLayout.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        set.connect(mScreenLayout.getId(), ConstraintSet.BOTTOM, mControllerBack.getId(), ConstraintSet.TOP); // clip at top of control
        // Uri content passes null, and every other content type passes "16:9".
        set.Y(mScreenLayout.getId(), playerModel.getContent().getContentType() == PlayerContent.ContentType.Uri ? null : "16:9");

        // The strip ends at the root's bottom and takes the portrait height, leaving the space
        // above it to the screen.
        set.p(mControllerBack.getId(), ConstraintSet.TOP);
        set.connect(mControllerBack.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        set.connect(mControllerBack.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        set.connect(mControllerBack.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        set.w(mControllerBack.getId(), mControllerBackHeightPortrait);

        set.i(mRootLayout);
        screenController.updateLayout();
        ViewCompat.W(mRootLayout);
    }

    /**
     * Re-runs the screen controller's layout without touching the root constraints.
     */
    public void refreshScreen() {
        screenController.updateLayout();
    }

    /**
     * Callbacks for controller visibility and screen updates, implemented by the listener passed
     * to the constructor.
     */
    public interface ControllerListener {
        void onControllerShown();

        void onControllerHidden();

        void onScreenUpdated();
    }
}
