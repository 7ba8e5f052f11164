/*
 * Draws the fixed scale behind a waveform graph: labelCount evenly spaced horizontal lines with a
 * right-aligned value label beside each. The lines run from the start margin to the right edge.
 * They span from a top point 9/109 of the way into the inner height down to the bottom margin.
 * labels is read by index, so it must hold at least labelCount entries, and labelCount must be at
 * least 2 or the spacing divides by zero.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import jp.co.draratro.playmemoriesmobile.proremote.R

class MonitorWaveformScaleView : MonitorAssistGraphScaleBaseView {
    /** 水平線の本数 */
    var labelCount = 6

    /** 値ラベルのリスト */
    var labels = arrayOf("100", "80", "60", "40", "20", "0")

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val marginStart = resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_start)
        val marginTop = resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_top)

        val dataLineTop = 9f / 109f // 枠全体(109)に対する上マージン(9)の比率
        val dataLineHeight = (height - marginTop - marginTop)
        // Example: height 236 and marginTop 8 give an inner height of 220, lineTop ≈ 26.2 and
        // lineBottom 228, so six lines sit about 40.4 px apart.
        val lineTop = marginTop + dataLineHeight * dataLineTop
        val lineBottom = (height - marginTop).toFloat()

        // 水平罫線を描画
        repeat(labelCount) { index ->
            val lineY = lineTop + index * (lineBottom - lineTop) / (labelCount - 1)
            canvas.drawLine(
                marginStart.toFloat(),
                lineY,
                width.toFloat(),
                lineY,
                divider
            )
        }

        // y値の描画
        val textHeightCorrection =
            (textView.fontMetrics.descent - textView.fontMetrics.ascent) / 2 - textView.fontMetrics.descent
        // Labels end the divider margin left of where the lines start. Their baseline is moved
        // down by half the text height minus the descent so each label centres on its line; ascent
        // -20 and descent 5 give 7.5.
        val xOfText =
            marginStart - resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_divider_margin)
        textView.textAlign = Paint.Align.RIGHT
        repeat(labelCount) { index ->
            canvas.drawText(
                labels[index],
                xOfText.toFloat(),
                lineTop + index * (lineBottom - lineTop) / (labelCount - 1) + textHeightCorrection,
                textView
            )
        }
    }

    constructor(context: Context) : super(context)
}
