package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.View;

/**
 * One frame drawn over the live view (focus area, face, tracked object, framing). Its rect is held
 * in the metadata's units, out of a range of rangeWidth by rangeHeight (the packet's
 * denominators), and computeRect scales it onto the view's streaming rectangle when it is drawn.
 * An object without a rect is hidden.
 */
public abstract class TrackingObject {
    /** One line unit in pixels: one density-independent pixel of the context's display. */
    public final float strokeUnit;
    /** The kind of frame, as getType reports it; 0 for a frame of no particular kind. */
    public int overlayKind;
    public FocusState focusState;
    public final Object stateLock = new Object();
    public float rangeWidth;
    public float rangeHeight;
    public RectF rect;

    public TrackingObject(Context context) {
        this.strokeUnit = context.getResources().getDisplayMetrics().density;
    }

    public abstract void draw(View view, Canvas canvas, RectF viewRect);

    public abstract void setColor(int color);

    public int getType() {
        return overlayKind;
    }

    public FocusState getFocusState() {
        synchronized (stateLock) {
            return focusState;
        }
    }

    public void setRange(long width, long height) {
        synchronized (stateLock) {
            this.rangeWidth = width;
            this.rangeHeight = height;
        }
    }

    public SizeF getSize() {
        synchronized (stateLock) {
            return new SizeF(rangeWidth, rangeHeight);
        }
    }

    public void setRect(RectF rect) {
        synchronized (stateLock) {
            this.rect = rect;
        }
    }

    public RectF getRect() {
        synchronized (stateLock) {
            return rect;
        }
    }

    public boolean isHidden() {
        return getRect() == null;
    }

    public void clear() {
        setRect(null);
    }

    /**
     * The rect scaled from the metadata range onto a view area of the given size whose top-left
     * corner is (left, top). Null while the object is hidden or has no range.
     */
    public RectF computeRect(float width, float height, float left, float top) {
        synchronized (stateLock) {
            if (rect == null || rangeWidth <= 0.0f || rangeHeight <= 0.0f) {
                return null;
            }
            float scaleX = width / rangeWidth;
            float scaleY = height / rangeHeight;
            return new RectF(left + rect.left * scaleX, top + rect.top * scaleY,
                    left + rect.right * scaleX, top + rect.bottom * scaleY);
        }
    }

    /** Only a framing frame shades the area outside it; other frames have none to set. */
    public void setOuterOpacity(float opacity) {
    }

    /** Only a framing frame paints an inner background; other frames have none to set. */
    public void setPaintInnerTwice(boolean twice) {
    }

    /** A frame drawn on the canvas has no view of its own to add over the live view. */
    public View getView() {
        return null;
    }
}
