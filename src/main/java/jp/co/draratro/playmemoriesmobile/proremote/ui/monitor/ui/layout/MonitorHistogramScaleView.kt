/*
 * Draws the histogram's scale: evenly spaced horizontal grid lines between resource-defined top
 * and bottom margins. Below the bottom line it draws a "0" label at the left and "255" at the
 * right. gridLineCount sets how many lines are drawn, and the XML constructors set it to 4.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import jp.co.draratro.playmemoriesmobile.proremote.R

public class MonitorHistogramScaleView : MonitorAssistGraphScaleBaseView {
    public final var gridLineCount: Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gridLineCount = 4
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gridLineCount = 4
    }

    // Views created in code get their grid line count from the caller.
    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewLeft = getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_start)
        val viewTop = getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_top)
        val viewBottom = getHeight() - getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_bottom)
        val lines = gridLineCount
        for (i in 0 until lines) {
            // Integer spacing from top to bottom inclusive. With 4 lines, top 10 and bottom 310,
            // lines fall at 10, 110, 210 and 310; a count of 0 draws nothing.
            val position = viewTop + ((viewBottom - viewTop) * i) / (lines - 1)
            canvas.drawLine(viewLeft.toFloat(), position.toFloat(), getWidth().toFloat(), position.toFloat(), divider)
        }
        // The width of three digits right-aligns "255" at the view's right edge. The label
        // baseline sits one label margin plus one text height below the last grid line.
        val labelWidth = textView.measureText("000")
        val metrics = textView.getFontMetrics()
        val textHeight = metrics.descent - metrics.ascent
        val labelY = viewBottom + getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_label_margin_top) + textHeight
        canvas.drawText("0", viewLeft.toFloat(), labelY, textView)
        canvas.drawText("255", getWidth() - labelWidth, labelY, textView)
    }
}
