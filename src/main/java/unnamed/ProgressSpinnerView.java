/*
 * Draws a white, round-capped arc covering three quarters of a circle, centred in the view.
 * Attaching the view to a window starts an endless linear rotation that turns the whole view about
 * its centre, so the gap in the arc goes round.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

/**
 * The spinner that a ProgressImage holds while it is shown: an open arc that turns once a second
 * until its animation is cleared.
 */
public final class ProgressSpinnerView extends View {
    /**
     * The ProgressImage that holds this spinner; it is kept here and not used for drawing.
     */
    public final ProgressImage owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressSpinnerView(ProgressImage owner, Context context) {
        super(context);
        this.owner = owner;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both pivots are half the view's own size, so it turns in place about its centre.
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        startAnimation(rotation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the smaller side, but never under 1 px. For a 48×64 view, size
        // is 48 and stroke is 4.8. The box then starts at (4.8, 12.8) and is 38.4 wide, so the
        // stroke stays inside the view.
        float stroke = Math.max(1f, size / 10f);
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        bounds.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        // The sweep runs from 0° (three o'clock) through 270°, leaving a quarter gap. Passing
        // false means no lines are drawn to the centre.
        canvas.drawArc(bounds, 0f, 270f, false, paint);
    }
}
