/*
 * Checks what FocusRectOverlay draws. RecordingCanvas overrides drawRect and drawLine to record
 * each call instead of drawing. One test maps a rectangle from a 640 by 480 range onto a view
 * rectangle at twice that size, offset by (10, 20). The other test expects nothing to be drawn
 * when no range is set, or after clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorFocusOverlayTest {
    /** Records what the overlay draws. */
    static final class RecordingCanvas extends Canvas {
        final List<RectF> rects = new ArrayList<>();
        final List<float[]> lines = new ArrayList<>();

        @Override
        public void drawRect(RectF rect, Paint paint) {
            // Keeps a copy, so later changes to the passed RectF do not alter what was recorded.
            rects.add(new RectF(rect));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[] {startX, startY, stopX, stopY});
        }
    }

    @Test
    public void trackedFrameIsScaledFromTheMetadataRangeOntoTheView() {
        FocusRectOverlay overlay = new FocusRectOverlay(RuntimeEnvironment.getApplication());
        overlay.setRange(640, 480);
        overlay.setRect(new RectF(64, 48, 128, 96));
        RecordingCanvas canvas = new RecordingCanvas();
        // The view rectangle is 1280 by 960 starting at (10, 20), so each coordinate is doubled
        // and shifted; the first argument is null.
        overlay.draw(null, canvas, new RectF(10, 20, 1290, 980));

        // Scaled by two and shifted by (10, 20): 138, 116, 266, 212; the stroke keeps inside it.
        assertEquals(1, canvas.rects.size());
        // Against the scaled 138..266 by 116..212, the rectangle is inset by 3.5 on the left and
        // right and by 0.5 at the top and bottom. The two vertical lines sit 0.5 inside the left
        // and right edges and run the full height, from 116 to 212.
        assertEquals(new RectF(141.5f, 116.5f, 262.5f, 211.5f), canvas.rects.get(0));
        assertEquals(2, canvas.lines.size());
        assertEquals(138.5f, canvas.lines.get(0)[0], 0.001f);
        assertEquals(116f, canvas.lines.get(0)[1], 0.001f);
        assertEquals(212f, canvas.lines.get(0)[3], 0.001f);
        assertEquals(265.5f, canvas.lines.get(1)[0], 0.001f);
    }

    @Test
    public void clearedOrRangelessFrameDrawsNothing() {
        FocusRectOverlay overlay = new FocusRectOverlay(RuntimeEnvironment.getApplication());
        overlay.setRect(new RectF(1, 1, 5, 5));
        RecordingCanvas canvas = new RecordingCanvas();
        // No setRange has been called yet, so this draw is expected to add nothing even though a
        // rect is set.
        overlay.draw(null, canvas, new RectF(0, 0, 100, 100));
        overlay.setRange(10, 10);
        // clear after setRange removes the rect, so the second draw adds nothing either; the
        // single sum checks both draws.
        overlay.clear();
        overlay.draw(null, canvas, new RectF(0, 0, 100, 100));
        assertEquals(0, canvas.rects.size() + canvas.lines.size());
    }
}
