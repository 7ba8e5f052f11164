/*
 * Provides an image view that is clickable and focusable, starts visible and enabled, and hands
 * clicks to a ViewController after playing the click sound. On each layout it makes its
 * background's touch bounds a square centred on the padded content area. Through ToggleState it
 * reports itself as neither toggled nor visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class ClickableImageView extends AppCompatImageView implements ToggleState {
    public final ViewController listener;

    public ClickableImageView(ViewController viewController, Context context) {
        super(context, null, 2130968609);
        this.listener = viewController;
        setClickable(true);
        setFocusable(true);
        setVisibility(0);
        setEnabled(true);
        TooltipHelper.setTooltip(this, getContentDescription());
        setOnTouchListener(new ForwardingTouchListener(this, this, 1));
    }

    @Override
    public final boolean isToggled() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean performClick() {
        // When an attached OnClickListener already handled the click, neither the sound nor the
        // controller runs. Otherwise both run, and the click always counts as handled.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        this.listener.handleClick();
        return true;
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        boolean frame = super.setFrame(left, top, right, bottom);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (drawable != null && background != null) {
            int width = getWidth();
            int height = getHeight();
            // The side is taken from the larger dimension: width 100 and height 60 give a radius
            // of 50, so the bounds are 100 by 100.
            int radius = Math.max(width, height) / 2;
            // The padding difference moves the centre by half its size. With paddingLeft 20 and
            // paddingRight 0, centerX = (100 + 20) / 2 = 60, so the bounds run from 10 to 110.
            int paddingLeft = getPaddingLeft() - getPaddingRight();
            int paddingTop = getPaddingTop() - getPaddingBottom();
            int centerY = (height + paddingTop) / 2;
            int centerX = (width + paddingLeft) / 2;
            DrawableHelper.setTouchBounds(background, centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        return frame;
    }
}
