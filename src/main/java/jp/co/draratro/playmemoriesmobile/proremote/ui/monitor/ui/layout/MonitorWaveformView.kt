/*
 * Waveform graph view that adds a MonitorWaveformScaleView filling binding.layout and fits
 * graphView inside the scale's margins.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import jp.co.draratro.playmemoriesmobile.proremote.R
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams

class MonitorWaveformView : MonitorAssistGraphImageView {
    private lateinit var scaleView: MonitorWaveformScaleView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onViewsReady() {
        val lp = graphView.layoutParams as ConstraintLayoutParams
        // A width and height of 0 let the constraints size graphView. Its start, top and bottom
        // margins reuse the dimensions the scale view insets its drawing by, so the graph sits
        // inside the scale.
        lp.width = 0
        lp.height = 0
        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_start)
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_top)
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.monitor_assist_scale_top)
        graphView.layoutParams = lp
    }

    override fun createViews(context: Context) {
        scaleView = MonitorWaveformScaleView(context).apply {
            // These labels and this count match the scale view's own defaults; the six labels read
            // top to bottom from 100 to 0.
            labelCount = 6
            labels = arrayOf("100", "80", "60", "40", "20", "0")
            id = View.generateViewId()
        }
        val lp = ConstraintLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Added with MATCH_PARENT in both directions, so the scale spans the whole layout.
        binding.layout.addView(scaleView, lp)
    }

    constructor(context: Context) : super(context)
}
