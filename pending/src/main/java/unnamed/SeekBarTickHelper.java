/*
 * Applies a seek bar's thumb and tick-mark attributes and paints the tick marks.
 * loadFromAttributes reads styled attributes, sets the thumb and swaps in a tick drawable wired to
 * the seek bar, records any tick tint list or mode, and tints through applyTickTint. drawTicks
 * paints the tick drawable at max+1 evenly spaced points across the padded width. The seekBar
 * field must be set before loadFromAttributes runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.WeakHashMap;

public final class SeekBarTickHelper extends BinaryBitmap {
    public ColorStateList tickTint;
    /**
     * The has-flags record whether the matching attribute was ever present, so applyTickTint
     * mutates and tints only when a tint was actually given.
     */
    public boolean hasTintList;

    public PorterDuff.Mode tickTintMode;
    public boolean hasTintMode;

    public Drawable tickDrawable;

    public AppCompatSeekBar seekBar;

    public SeekBarTickHelper(int kind, Object segment) {
        super(kind, segment);
    }

    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int index) {
        super.loadFromAttributes(attributeSet, index);

        Context context = this.seekBar.getContext();
        int[] dimenArr = Styleables.styleableIds7;

        ComponentHolder attributes = ComponentHolder.obtainAttributes(context, attributeSet, dimenArr, index);
        TypedArray thumbAttr = (TypedArray) attributes.primary;

        AppCompatSeekBar seekbar = this.seekBar;
        WeakHashMap viewInfos = ViewAccessibilityCompat.viewInfos;

        Context context2 = this.seekBar.getContext();
        TypedArray thumbAttr2 = (TypedArray) attributes.primary;
        ViewAttributeSaver.saveAttributeData(seekbar, context2, dimenArr, attributeSet, thumbAttr2, index, 0);

        Drawable thumb = attributes.getCachedDrawable(0);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }

        Drawable tickDrawable = attributes.getDrawableCompat(1);
        // Clearing the old drawable's callback stops it from invalidating the seek bar once it has
        // been replaced.
        Drawable oldTickDrawable = this.tickDrawable;
        if (oldTickDrawable != null) {
            oldTickDrawable.setCallback(null);
        }
        this.tickDrawable = tickDrawable;
        if (tickDrawable != null) {
            tickDrawable.setCallback(this.seekBar);

            // Matching the seek bar's layout direction lets a direction-aware drawable mirror
            // correctly in right-to-left layouts.
            int layoutDirection = this.seekBar.getLayoutDirection();
            DrawableLayoutCompat.setLayoutDirection(tickDrawable, layoutDirection);

            if (tickDrawable.isStateful()) {
                tickDrawable.setState(this.seekBar.getDrawableState());
            }
            // This call uses the tint state held from earlier; the call at the end of the method
            // repeats it with the tint attributes read in this load.
            this.applyTickTint();
        }
        this.seekBar.invalidate();

        if (thumbAttr.hasValue(3)) {
            // The raw enum value is read with -1 as its default and handed to the parser together
            // with the current mode.
            int tickTintMode = thumbAttr.getInt(3, -1);
            this.tickTintMode = TintModeParser.parseTintMode(tickTintMode, this.tickTintMode);
            this.hasTintMode = true;
        }
        if (thumbAttr.hasValue(2)) {
            this.tickTint = attributes.getColorStateList(2);
            this.hasTintList = true;
        }
        attributes.recycleAttributes();
        this.applyTickTint();
    }

    public void applyTickTint() {
        Drawable tickDrawable = this.tickDrawable;
        if (tickDrawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                // Mutating first keeps the tint from reaching other drawables that share the same
                // constant state.
                this.tickDrawable = tickDrawable.mutate();
                if (this.hasTintList) {
                    ColorStateList tickTint = this.tickTint;
                    DrawableTintCompat.setTintList(this.tickDrawable, tickTint);
                }
                if (this.hasTintMode) {
                    Drawable tickDrawable2 = this.tickDrawable;
                    PorterDuff.Mode tickTintMode = this.tickTintMode;
                    DrawableTintCompat.setTintMode(tickDrawable2, tickTintMode);
                }
                // Re-applying the seek bar's drawable state lets a tint list resolve the color for
                // the current state.
                if (this.tickDrawable.isStateful()) {
                    this.tickDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public void drawTicks(Canvas canvas) {
        if (this.tickDrawable != null) {
            int max = this.seekBar.getMax();
            // With max 0 or 1 no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickDrawable.getIntrinsicHeight();

                // A negative intrinsic size (no intrinsic size) gives a half-size of 1, so a
                // 2-pixel box; a 10-pixel-wide drawable gets bounds -5 to 5, and an odd 9 gives -4
                // to 4.
                int widthSize = intrinsicWidth >= 0 ? (intrinsicWidth / 2) : 1;
                int heightSize = intrinsicHeight >= 0 ? (intrinsicHeight / 2) : 1;

                this.tickDrawable.setBounds(-widthSize, -heightSize, widthSize, heightSize);

                // Spacing between ticks: a 300-pixel bar with 20 pixels of padding on each side
                // and max 4 gives 260 / 4 = 65.
                float width = (float)((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / (float)max;

                int save = canvas.save();
                // The origin moves to the left padding edge at mid-height, and since the bounds
                // are centered on the origin each tick is centered on its point.
                canvas.translate((float)(this.seekBar.getPaddingLeft()), (float)(this.seekBar.getHeight() / 2));
                // Draws max+1 ticks, so both ends get one; with the numbers above they sit at x =
                // 0, 65, 130, 195 and 260 from the padding edge.
                for (int i = 0; i <= max; ++i) {
                    this.tickDrawable.draw(canvas);
                    canvas.translate(width, 0.f);
                }
                // Restoring to the saved count undoes all the translations in one step.
                canvas.restoreToCount(save);
            }
        }
    }
}
