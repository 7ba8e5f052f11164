/*
 * Lets the base scale view draw first, then takes the label margins, the scale line length and the
 * line count from dimension resources. It sizes a label by measuring three digits with the base
 * class's textView.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import jp.co.draratro.playmemoriesmobile.proremote.R

internal class MonitorFocusMapScaleView : MonitorAssistGraphScaleBaseView {
    constructor(context: Context,attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val leftMargin = resources.getDimensionPixelSize(R.dimen.monitor_assist_graph_scale_text_margin_left)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.monitor_assist_graph_scale_text_bottom_margin)
        // The line runs the view's height minus the top text margin; for example, a 300 px view
        // with a 20 px margin gives 280 px.
        val scaleLineSize = height - resources.getDimensionPixelSize(R.dimen.monitor_assist_graph_scale_text_margin_top)

        // "000" gives the width of the widest three-digit label, so shorter labels fit in the same
        // space.
        val textWidth = textView.measureText("000")
        val textHeight = 0f
        // With textHeight at 0 this is just minus the font descent; a descent of 5 px gives -5.
        val topOffset = textHeight - textView.getFontMetrics().descent
        val lineCount = resources.getDimensionPixelSize(R.dimen.monitor_assist_graph_scale_text_line)
    }
}
