/*
 * Shows a ProgressSpinnerView filling this frame while the frame is visible and attached, and
 * removes it otherwise. Attaching and setVisibility create a spinner only when the frame has no
 * children, so repeated calls add at most one. removeSpinner clears the spinner's animation before
 * dropping the children, and detaching removes the spinner before the superclass call.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ProgressSpinnerView;

public class ProgressImage extends FrameLayout {
    public final int[] attributeIds = {
        2130771997,
        2130771998,
        2130771999,
        2130772000,
        2130772001,
        2130772002,
        2130772003,
        2130772004
    };
    public ProgressSpinnerView spinner = null;

    public ProgressImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressImage(Context context) {
        super(context);
    }

    /**
     * Acts only when the frame has children. It removes every child, not just the spinner, and
     * leaves the spinner field pointing at the removed view.
     */
    public final void removeSpinner() {
        if (getChildCount() > 0) {
            if (spinner != null) {
                spinner.clearAnimation();
            }
            removeAllViews();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Visibility 0 is View.VISIBLE. Attaching while hidden or gone removes any leftover
        // spinner instead.
        if (getVisibility() == 0) {
            if (getChildCount() <= 0) {
                spinner = new ProgressSpinnerView(this, getContext());
                addView(spinner, new LayoutParams(-1, -1));
            }
            return;
        }
        removeSpinner();
    }

    @Override
    public final void onDetachedFromWindow() {
        removeSpinner();
        super.onDetachedFromWindow();
    }

    /**
     * Same steps as onAttachedToWindow, but they run after the superclass has applied the new
     * visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == 0) {
            if (getChildCount() <= 0) {
                spinner = new ProgressSpinnerView(this, getContext());
                addView(spinner, new LayoutParams(-1, -1));
            }
            return;
        }
        removeSpinner();
    }
}
