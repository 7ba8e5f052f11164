/*
 * Subclasses Canvas so that a view's calls to draw lines, rectangles, rounded rectangles, circles
 * and text are appended to ops instead of being rendered. Each call becomes an Op holding its
 * kind, its numbers or text, and the paint's colour and alpha read at the moment of the call.
 * of(kind) filters the list in drawing order. Draw calls not overridden here fall through to
 * Canvas and are not recorded. One recorder keeps collecting across draws, so a test that reuses
 * it sees earlier ops first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A canvas that notes the lines, rectangles and texts a monitor view draws, with their colour. */
public class MonitorDrawRecorder extends Canvas {

    /** One drawing call: its kind, its coordinates or text, and the paint colour and alpha at the call. */
    public static final class Op {
        public final String kind;
        public final float[] at;
        public final String text;
        public final int color;
        public final int alpha;

        /**
         * Colour and alpha are read now, so later changes to the same Paint do not alter what was
         * recorded.
         */
        Op(String kind, float[] at, String text, Paint paint) {
            this.kind = kind;
            this.at = at;
            this.text = text;
            this.color = paint.getColor();
            this.alpha = paint.getAlpha();
        }
    }

    /**
     * Holds every recorded call in call order.
     */
    public final List<Op> ops = new ArrayList<>();

    /**
     * Returns a new list on each call, in drawing order; a kind never drawn gives an empty list.
     */
    public List<Op> of(String kind) {
        List<Op> out = new ArrayList<>();
        for (Op op : ops) {
            if (op.kind.equals(kind)) {
                out.add(op);
            }
        }
        return out;
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        ops.add(new Op("line", new float[]{startX, startY, stopX, stopY}, null, paint));
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        ops.add(new Op("rect", new float[]{left, top, right, bottom}, null, paint));
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        // The RectF form delegates here, so both rectangle forms are recorded as "rect".
        drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        // The corner radius rx is kept as a fifth number and ry is dropped, which is why tests
        // compare only the first four.
        ops.add(new Op("roundRect", new float[]{left, top, right, bottom, rx}, null, paint));
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        ops.add(new Op("circle", new float[]{cx, cy, radius}, null, paint));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        ops.add(new Op("text", new float[]{x, y}, text, paint));
    }
}
