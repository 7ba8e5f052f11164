/*
 * Histogram graph that overlays a MonitorHistogramScaleView and fits the graph image inside the
 * scale's grid. createViews builds the scale with four lines and adds it full size to the base
 * layout. onViewsReady then sizes the graph from its constraints with the same margins the scale
 * uses, so the image spans from the first grid line to the last.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import jp.co.draratro.playmemoriesmobile.proremote.R
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams

public class MonitorHistogramView : MonitorAssistGraphImageView {
    public final lateinit var scaleView: MonitorHistogramScaleView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun createViews(context: Context) {
        scaleView = MonitorHistogramScaleView(context).apply {
            gridLineCount = 4
            setId(View.generateViewId())
        }
        // -1 is MATCH_PARENT, so the scale fills the base layout.
        val layoutParams = ConstraintLayoutParams(-1, -1)
        binding.layout.addView(scaleView, layoutParams)
    }

    override fun onViewsReady() {
        val layoutParams = graphView.getLayoutParams() as ConstraintLayoutParams
        // A size of 0 means match-constraint in ConstraintLayout, so the graph takes the space
        // left after the margins below.
        layoutParams.width = 0
        layoutParams.height = 0
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_start)
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_top)
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.monitor_assist_graph_histogram_scale_margin_bottom)
        graphView.setLayoutParams(layoutParams)
    }
}
