/*
 * Binds a PlayerContentUiController to its root, fits, screen and controller-strip views, and
 * reads its three dimension values as pixel sizes. unbind nulls the four view fields and works
 * only once. The screen and fits ids are the same ones the screen controller's binding uses for
 * mScreenViewLayout and mFitsLayout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerContentUiController_ViewBinding implements Unbinder {
    private PlayerContentUiController target;

    public PlayerContentUiController_ViewBinding(
            PlayerContentUiController target, View source) {
        this.target = target;

        target.mScreenLayout = Utils.findRequiredViewAsType(
                source, 2131297954, "field 'mScreenLayout'",
                ConstraintLayout.class);
        target.mRootLayout = Utils.findRequiredViewAsType(
                source, 2131297922, "field 'mRootLayout'",
                ConstraintLayout.class);
        target.mFitsLayout = Utils.findRequiredViewAsType(
                source, 2131297938, "field 'mFitsLayout'",
                ConstraintLayout.class);
        // No type check is made for the strip, because the controller uses it only as a View.
        target.mControllerBack = Utils.findRequiredView(
                source, 2131296987, "field 'mControllerBack'");

        Resources res = source.getContext().getResources();
        target.mClipPropertyWidthLandscape = res.getDimensionPixelSize(2131165345);
        target.mControllerBackHeightPortrait = res.getDimensionPixelSize(2131166212);
        target.mControllerBackHeightLandscape = res.getDimensionPixelSize(2131166211);
    }


    @Override
    public void unbind() {
        PlayerContentUiController target = this.target;
        // A second call fails because the first one cleared target; the int dimension fields keep
        // their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScreenLayout = null;
        target.mRootLayout = null;
        target.mFitsLayout = null;
        target.mControllerBack = null;
    }
}
