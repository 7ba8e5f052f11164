/*
 * Paints a vertical colour bar as stacked full-width bands, one band per entry in colors, using
 * the Float pixel heights in positions as the boundaries between bands. The caller fills both
 * lists, and nothing is drawn while either one is null. With reversed unset, the first colour
 * fills the bottom band and the last colour fills the top band; with reversed set, the first
 * colour is at the top. Each band is clamped to the view's height, and the single Paint and RectF
 * are reused for every band.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.LoggerFactory;

public class ColorbarView extends View {

    static {
        LoggerFactory.getLogger(ColorbarView.class.getName());
    }

    public final Paint paint = new Paint();
    public boolean reversed;
    public final RectF rect = new RectF();
    /**
     * Band boundaries as Float y values; for n colours, the first n - 1 entries are read.
     */
    public LinkedList positions;
    public ArrayList colors;

    public ColorbarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorbarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorbarView(final Context context) {
        super(context);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (positions == null || colors == null) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();

        // Example with reversed unset, height 100, three colours and positions 70, 40: the bands
        // are 70 to 100, 40 to 70 and 0 to 40.
        for (int i = 0; i < colors.size(); i++) {
            final int color = ((MonitorAssist.PairOfDistanceAndColor) colors.get(i)).mColor;
            // Shifting and masking splits the packed ARGB int into its four 8-bit channels, which
            // Color.argb packs back together below.
            final int a = color >> 24 & 255;
            final int r = color >> 16 & 255;
            final int g = color >> 8 & 255;
            final int b = color & 255;

            float top = 0;
            float bottom = 0;
            if (reversed) {
                if (i == 0) {
                    // With one colour and empty positions this single band covers the full height;
                    // when reversed is set and positions are 30 and 60 at height 100, the bands
                    // are 0 to 30, 30 to 60 and 60 to 100.
                    bottom = positions.isEmpty() ? height : ((Float) positions.get(0));
                    top = 0;
                } else if (i < colors.size() - 1) {
                    top = ((Float) positions.get(i - 1));
                    bottom = ((Float) positions.get(i));
                } else if (i == colors.size() - 1) {
                    top = ((Float) positions.get(i - 1));
                    bottom = height;
                }
            } else {
                if (i == 0) {
                    top = positions.isEmpty() ? 0 : ((Float) positions.get(0));
                    bottom = height;
                } else if (i < colors.size() - 1) {
                    top = ((Float) positions.get(i));
                    bottom = ((Float) positions.get(i - 1));
                } else if (i == colors.size() - 1) {
                    top = 0;
                    bottom = ((Float) positions.get(i - 1));
                }
            }

            // Clamping keeps each band inside the view even when a boundary lies above the top or
            // below the bottom.
            if (top <= 0) {
                top = 0;
            }

            if (bottom >= height) {
                bottom = height;
            }

            rect.set(0, top, width, bottom);
            paint.setColor(Color.argb(a, r, g, b));
            canvas.drawRect(rect, paint);
        }
    }
}
