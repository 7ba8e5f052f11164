/*
 * Assist graph that draws its graph as a bitmap in an ImageView that fills the base layout. The
 * base constructor calls addGraphView, which creates the ImageView and adds it to binding.layout.
 * The flip and image setters then act on that view.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams

/**
 * グラフを[ImageView]と[Bitmap]で描画する[MonitorAssistGraphBaseView]の実装
 */
open class MonitorAssistGraphImageView : MonitorAssistGraphBaseView {
    lateinit var graphView: ImageView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun setGraphHorizontalFlip(isHorizontalFlip: Boolean) {
        // A negative X scale mirrors the image; scaleX pivots at the view's center by default.
        graphView.scaleX = if (isHorizontalFlip) -1f else 1f
    }

    override fun setGraphImage(image: Bitmap?) {
        graphView.setImageBitmap(image)
    }

    /**
     * Runs only from the context-only base constructor, so graphView exists only for views built
     * that way; with the other constructors the setters throw.
     */
    final override fun addGraphView(context: Context) {
        graphView = ImageView(context).apply { id = View.generateViewId() }
        graphView.scaleType = ImageView.ScaleType.FIT_XY
        // A size of 0 with all four edges bound to the parent makes the view fill its constraints.
        // FIT_XY then stretches the bitmap without keeping its aspect ratio.
        binding.layout.addView(
            graphView,
            ConstraintLayoutParams(
                0,
                0
            ).apply {
                // 0 = parent
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0
            }
        )
    }
}
