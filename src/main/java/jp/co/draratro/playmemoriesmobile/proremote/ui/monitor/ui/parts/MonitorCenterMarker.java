/*
 * A full-view overlay that draws a center marker in the chosen line color. The marker is either an
 * open cross of four ticks around the center or a filled square dot. markerType starts as null,
 * and a null type or any other type draws nothing, so a caller must set the field and then trigger
 * a redraw. All sizes come from dimension resources, which are read again on every draw.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

public class MonitorCenterMarker extends View {
    public CenterMarkerType markerType;
    public final Paint paint = new Paint();
    public LineColor lineColor = LineColor.WHITE;

    public MonitorCenterMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float centerX = (float) viewWidth / 2.0f;
        float centerY = (float) viewHeight / 2.0f;
        int color = lineColor.getColor(getContext());
        paint.setColor(color);
        CenterMarkerType type = markerType;
        if (type == CenterMarkerType.OPEN_CROSS) {
            // Each tick starts armLength away from the center and extends tickLength further out,
            // which leaves the middle empty. With arm 10 and tick 5 at center (100, 50), the top
            // tick runs from y=40 to y=35.
            float armLength = getContext().getResources().getDimensionPixelSize(R.dimen.arm_length);
            float tickLength = getContext().getResources().getDimensionPixelSize(R.dimen.tick_length_03c5);
            paint.setStyle(Paint.Style.STROKE);
            float strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.stroke_width);
            paint.setStrokeWidth(strokeWidth);
            float crossY = centerY - armLength;
            canvas.drawLine(centerX, crossY, centerX, crossY - tickLength, paint);
            float crossYBottom = centerY + armLength;
            canvas.drawLine(centerX, crossYBottom, centerX, crossYBottom + tickLength, paint);
            float crossX = centerX - armLength;
            canvas.drawLine(crossX, centerY, crossX - tickLength, centerY, paint);
            float crossXRight = centerX + armLength;
            canvas.drawLine(crossXRight, centerY, crossXRight + tickLength, centerY, paint);
        } else if (type == CenterMarkerType.DOT) {
            // The resource gives the full side of the square, so it is halved here. A side of 8 px
            // draws a 4 px offset on each side of the center.
            float halfSize = (float) getContext().getResources().getDimensionPixelSize(R.dimen.half_size) / 2.0f;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, paint);
        }
    }
}
