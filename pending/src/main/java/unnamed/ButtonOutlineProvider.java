/*
 * Gives an ImageFilterButton a rounded-rectangle outline that covers the button's own width and
 * height, and kind decides how the corner radius is found.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class ButtonOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterButton button;

    public ButtonOutlineProvider(ImageFilterButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ImageFilterButton imageButton = this.button;
                float width = (float) imageButton.getWidth();
                float height = (float) imageButton.getHeight();
                // Kind 0 derives the radius from the size: half of the shorter side times the
                // button's p, so a 100×60 button with p = 1 gets radius 30.
                float min = Math.min(width, height) * imageButton.p;
                outline.setRoundRect(0, 0, (int) width, (int) height, min / 2.0f);
                return;
            default:
                ImageFilterButton roundButton = this.button;
                // Any other kind uses the button's q as the radius, unchanged.
                outline.setRoundRect(0, 0, roundButton.getWidth(), roundButton.getHeight(), roundButton.q);
                return;
        }
    }
}
