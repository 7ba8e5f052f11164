/*
 * Draws an aspect-ratio marker over the monitor image: two lines at the marker's edges with a
 * black, markerAlpha-translucent mask outside them, plus a safety-zone frame scaled about the
 * center by zoomScale. Other code sets the public fields (ratio, colors, rotation, viewAspect,
 * viewSize, zoomScale). The visibility setters only store a flag and call nothing, so a change
 * shows on the next draw. onDraw compares viewAspect with the marker's ratio and the rotation to
 * choose between side bars and top/bottom bars, then works out the offset.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

public class MonitorAspectMarkerSafetyZoneLayout extends View {
    public final Paint markerPaint = new Paint();
    public final Paint maskPaint = new Paint();
    public final Paint safetyZonePaint = new Paint();
    /**
     * Only 0 and 180 count as unrotated; any other value takes the rotated layout.
     */
    public float rotation;
    public boolean markerVisible;
    public boolean safetyZoneVisible;
    public LineColor markerColor;
    public LineColor safetyZoneColor;//セーフティゾーンの色
    public float zoomScale;
    public AspectMarkerRatio markerRatio;
    public float viewAspect;
    public SizeF viewSize;
    /**
     * Used as the mask paint's alpha, 0 to 255.
     */
    public int markerAlpha;

    public MonitorAspectMarkerSafetyZoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectMarkerVisibility(int visibility) {
        markerVisible = visibility == View.VISIBLE;
    }

    public void setAspectSafetyZoneVisibility(int visibility) {
        safetyZoneVisible = visibility == View.VISIBLE;
    }

    /**
     * Exact float equality against two view sizes, and the ratio must be X17_9. viewSize must be
     * non-null.
     */
    public final boolean isX17_9Size() {
        return ((viewSize.getWidth() == 1024 && viewSize.getHeight() == 544)
                || (viewSize.getWidth() == 640 && viewSize.getHeight() == 336))
                && markerRatio == AspectMarkerRatio.X17_9;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startX;
        int startY;
        // Without a ratio nothing is drawn. Past this point markerColor and safetyZoneColor are
        // dereferenced, so they must be set.
        if (markerRatio == null) {
            return;
        }
        final int markerColor = this.markerColor.getColor(this.getContext());
        final Paint markerPaint = this.markerPaint;
        markerPaint.setColor(markerColor);
        markerPaint.setStyle(Paint.Style.STROKE);
        // Pixel size from resources, read again on every draw.
        final float strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_zoombar_aspectmarker_strokewidth);
        markerPaint.setStrokeWidth(strokeWidth);

        final Paint maskPaint = this.maskPaint;
        maskPaint.setColor(Color.BLACK);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAlpha(markerAlpha);

        final int safetyZoneColor = this.safetyZoneColor.getColor(this.getContext());
        final Paint safetyZonePaint = this.safetyZonePaint;
        safetyZonePaint.setColor(safetyZoneColor);
        safetyZonePaint.setStyle(Paint.Style.STROKE);
        // Dividing by zoomScale cancels the later canvas.scale, so the frame's line shows at
        // strokeWidth on screen. For example, at zoomScale 0.9, 4 px becomes 4.44 px, scaled back
        // to 4 px.
        safetyZonePaint.setStrokeWidth(strokeWidth / zoomScale);//セーフティゾーンの表示画面倍率

        // The ratio pair gives the marker's width x and height y. For 4:3, markerAspect is about
        // 1.33.
        final double x = ((Number) markerRatio.getRatioPair().first).doubleValue();
        final double y = ((Number) markerRatio.getRatioPair().second).doubleValue();
        final int width = this.getWidth();
        final int height = this.getHeight();
        final double viewAspect = this.viewAspect;
        final double markerAspect = x / y;
        final float rotation = this.rotation;
        // Equal aspects take this branch, where the offset works out to 0 and the marker lines sit
        // on the view edges.
        if (viewAspect >= markerAspect) {
            if (rotation != 0 && rotation != 180) {
                if (!isX17_9Size()) {
                    startX = 0;
                    // Rotated case: with width 1080, height 1920 and a 4:3 marker, width * 4/3 =
                    // 1440, so startY = (1920 - 1440) / 2 = 240 and the lines sit 240 px from the
                    // top and bottom.
                    startY = (int) ((height - width * x / y) / 2);
                } else {
                    // No offset for X17_9 at these view sizes
                    startX = 0;
                    startY = 0;
                }
                if (markerVisible) {
                    // A line of width w drawn w inside the edge covers startY + w/2 to startY +
                    // 1.5w.
                    canvas.drawLine(startX, startY + strokeWidth, width, startY + strokeWidth, markerPaint);//上
                    canvas.drawLine(startX, height - startY - strokeWidth, width, height - startY - strokeWidth, markerPaint);//下

                    //Mask start
                    canvas.drawRect(0, 0, width, startY + strokeWidth / 2f, maskPaint);
                    // Each mask stops at half a stroke inside the edge, where the line's outer
                    // side starts, so mask and line meet with no gap.
                    canvas.drawRect(0, height - startY - strokeWidth / 2f, width, height, maskPaint);
                    //Mask end
                }
                // The scale is applied after the marker and mask are drawn, so it shrinks or
                // enlarges only the frame, about the view's center.
                if (safetyZoneVisible) {
                    //画面表示倍率
                    canvas.scale(zoomScale, zoomScale, (float) width / 2, (float) height / 2);
                    //セーフティゾーン枠表示
                    canvas.drawRect(strokeWidth / 2f, startY + strokeWidth / 2f, (float) width - strokeWidth / 2f, (float) height - startY - strokeWidth / 2f, safetyZonePaint);
                }
            } else {
                if (!isX17_9Size()) {
                    // With width 1920, height 1080 and a 4:3 marker, height * 4/3 = 1440, so
                    // startX = (1920 - 1440) / 2 = 240: a pillarbox of 240 px on each side.
                    startX = (int) ((width - height * x / y) / 2);
                    startY = 0;
                } else {
                    // No offset for X17_9 at these view sizes
                    startX = 0;
                    startY = 0;
                }
                if (markerVisible) {
                    canvas.drawLine(startX + strokeWidth, startY, startX + strokeWidth, startY + height, markerPaint);
                    canvas.drawLine(width - startX - strokeWidth, 0, width - startX - strokeWidth, height, markerPaint);

                    //Mask start
                    canvas.drawRect(0, 0, startX + strokeWidth / 2f, height, maskPaint);
                    canvas.drawRect(width - startX - strokeWidth / 2f, 0, width, height, maskPaint);
                    //Mask end
                }
                if (safetyZoneVisible) {
                    //セーフティゾーン枠表示
                    canvas.scale(zoomScale, zoomScale, (float) width / 2, (float) height / 2);
                    canvas.drawRect(startX + strokeWidth / 2f, strokeWidth / 2f, (float) width - startX - strokeWidth / 2f, (float) height - strokeWidth / 2f, safetyZonePaint);
                }
            }
        } else {
            if (rotation != 0 && rotation != 180) {
                // Marker wider than the view, rotated: the swapped ratio y/x gives the marker's
                // width from the height, and bars go on the sides.
                startX = (int) ((width - height * y / x) / 2);
                startY = 0;
                if (markerVisible) {
                    canvas.drawLine(startX + strokeWidth, startY, startX + strokeWidth, startY + height, markerPaint);
                    canvas.drawLine(width - startX - strokeWidth, 0, width - startX - strokeWidth, height, markerPaint);

                    //Mask start
                    canvas.drawRect(0, 0, startX + strokeWidth / 2f, height, maskPaint);
                    canvas.drawRect(width - startX - strokeWidth / 2f, 0, width, height, maskPaint);
                    //Mask end
                }
                if (safetyZoneVisible) {
                    //画面表示倍率
                    canvas.scale(zoomScale, zoomScale, (float) width / 2, (float) height / 2);
                    //セーフティゾーン枠表示
                    canvas.drawRect(startX + strokeWidth / 2f, strokeWidth / 2f, (float) width - startX - strokeWidth / 2f, (float) height - strokeWidth / 2f, safetyZonePaint);
                }
            } else {
                startX = 0;
                // Marker wider than the view, unrotated: letterbox. With width 1920, height 1080
                // and a 2:1 pair, 1920 * 1/2 = 960, so startY = (1080 - 960) / 2 = 60.
                startY = (int) ((height - width * y / x) / 2);
                if (markerVisible) {
                    canvas.drawLine(startX, startY + strokeWidth, width, startY + strokeWidth, markerPaint);
                    canvas.drawLine(startX, height - startY - strokeWidth, width, height - startY - strokeWidth, markerPaint);

                    //Mask start
                    canvas.drawRect(0, 0, width, startY + strokeWidth / 2f, maskPaint);
                    canvas.drawRect(0, height - startY - strokeWidth / 2f, width, height, maskPaint);
                    //Mask end
                }
                if (safetyZoneVisible) {
                    //画面表示倍率
                    canvas.scale(zoomScale, zoomScale, (float) width / 2, (float) height / 2);
                    //セーフティゾーン枠表示
                    canvas.drawRect(strokeWidth / 2f, startY + strokeWidth / 2f, (float) width - strokeWidth / 2f, (float) height - startY - strokeWidth / 2f, safetyZonePaint);
                }
            }
        }
    }
}
