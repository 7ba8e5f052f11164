/*
 * Draws a baseColorRed outline around the area MonitorDrawOverStreamingViewer fits to the stream,
 * so the outline follows that class's rotation and flip.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import jp.co.draratro.playmemoriesmobile.proremote.R

class MonitorDrawRecordingFrame : MonitorDrawOverStreamingViewer {

    /**
     * Built during construction; context is usable here because the superclass constructor has
     * already run.
     */
    private val framePaint: Paint = Paint().apply {
        color = context.resources.getColor(R.color.baseColorRed, null)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.recordingFrameStroke)
        isAntiAlias = false
    }

    override fun drawContent(canvas: Canvas, rect: RectF) {
        // 線の太さを考慮し描画の矩形を内側に寄せる
        val borderRect = RectF(
            rect.left + framePaint.strokeWidth / 2,
            rect.top + framePaint.strokeWidth / 2,
            rect.right - framePaint.strokeWidth / 2,
            rect.bottom - framePaint.strokeWidth / 2
        )
        // A stroke is centred on its path, so with strokeWidth 4 the inset of 2 keeps the whole
        // line inside rect.
        canvas.drawRect(borderRect, framePaint)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // A ViewGroup skips onDraw by default; clearing this flag lets the frame be drawn, and
        // each constructor does it.
        setWillNotDraw(false)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
    }
    constructor(context: Context) : super(context) {
        setWillNotDraw(false)
    }
}
