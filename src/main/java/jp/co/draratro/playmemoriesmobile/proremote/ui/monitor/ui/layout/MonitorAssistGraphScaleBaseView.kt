/*
 * Base view holding two anti-aliased paints for drawing graph scales: a stroke paint for divider
 * lines and a text paint for labels. Each of the three constructors sets the stroke width, text
 * size and both colors from the same resources. As a result, subclasses get configured paints
 * however they are built.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import jp.co.draratro.playmemoriesmobile.proremote.R

/**
 * アシストグラフの目盛りの描画を担う基底クラス
 */
open class MonitorAssistGraphScaleBaseView : View {
    /**
     * This is a var, so a subclass that replaces it loses the width and color set here.
     */
    var divider: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The text size is given in pixels, because getDimensionPixelSize has already applied the
     * screen density.
     */
    val textView: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The same setup is repeated in each constructor, so a change to one must be copied to the
        // other two.
        val dividerW = resources.getDimensionPixelSize(R.dimen.divider_w)
        divider.strokeWidth = dividerW.toFloat()
        divider.color = context.getColor(2131099814)

        val fontSize = resources.getDimensionPixelSize(R.dimen.font_size)
        textView.textSize = fontSize.toFloat()
        textView.color = context.getColor(2131099815)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val dividerW = resources.getDimensionPixelSize(R.dimen.divider_w)
        divider.strokeWidth = dividerW.toFloat()
        divider.color = context.getColor(2131099814)

        val fontSize = resources.getDimensionPixelSize(R.dimen.font_size)
        textView.textSize = fontSize.toFloat()
        textView.color = context.getColor(2131099815)
    }
    constructor(context: Context) : super(context) {
        val dividerW = resources.getDimensionPixelSize(R.dimen.divider_w)
        divider.strokeWidth = dividerW.toFloat()
        divider.color = context.getColor(2131099814)

        val fontSize = resources.getDimensionPixelSize(R.dimen.font_size)
        textView.textSize = fontSize.toFloat()
        textView.color = context.getColor(2131099815)
    }
}
