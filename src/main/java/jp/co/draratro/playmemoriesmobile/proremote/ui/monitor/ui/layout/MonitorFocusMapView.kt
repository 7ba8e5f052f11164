/*
 * Draws up to three bitmap layers (live view, graph and zebra, passed in that order) through
 * MediaUtils.drawScaledBitmap, with a rotation, a horizontal flip and an optional scale. Each
 * setter stores its value and calls invalidate only when the state actually changes. addGraphView
 * must run before onViewsReady, which reads the view it created.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.MediaUtils

class MonitorFocusMapView : MonitorAssistGraphBaseView {
    private val paint = Paint()
    private lateinit var graphView: View
    private var graphRotation: Float = 0f
    private var horizontalFlip: Boolean = false
    @JvmField var scaleEnabled: Boolean = false
    @JvmField var scale: Float = 1.0f
    /**
     * Once a graph image has been set, setGraphImage stores this 1x1 bitmap in place of null, so
     * graphImageBitmap does not return to null.
     */
    private val emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var liveViewImage: Bitmap? = null
    private var zebraImage: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context) {
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // The scale applies only while scaleEnabled is set; otherwise the layers are drawn
            // at 1.0.
            MediaUtils.drawScaledBitmap(canvas, width.toFloat(), height.toFloat(), if (scaleEnabled) scale else 1.0f, graphRotation, horizontalFlip, liveViewImage, graphImageBitmap, zebraImage, paint)
        } catch (e: Exception) {
            // A failure while drawing is logged with its message and swallowed rather than
            // rethrown.
            MediaUtils.getTagFor(this).error(e.message)
        }
    }

    override fun setGraphHorizontalFlip(isHorizontalFlip: Boolean) {
        if (isHorizontalFlip != horizontalFlip) {
            horizontalFlip = isHorizontalFlip
            invalidate()
        }
    }

    override fun setGraphImage(image: Bitmap?) {
        // Skips the redraw only when both the new and the current image are null; null after a set
        // image still redraws, using the empty bitmap.
        if (image != null || graphImageBitmap != null) {
            graphImageBitmap = image ?: emptyBitmap
            invalidate()
        }
    }

    override fun setGraphRotation(degree: Float) {
        if (degree != graphRotation) {
            graphRotation = degree
            invalidate()
        }
    }

    fun setLiveViewImage(image: Bitmap?) {
        // Unlike the graph image, null is stored as null here, so this layer can be removed again.
        if (image != null || liveViewImage != null) {
            liveViewImage = image
            invalidate()
        }
    }

    fun setZebraImage(image: Bitmap?) {
        if (image != null || zebraImage != null) {
            zebraImage = image
            invalidate()
        }
    }

    override fun addGraphView(context: Context) {
        val view = View(context)
        view.id = View.generateViewId()
        graphView = view
        binding.layout.addView(graphView, ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onViewsReady() {
        // The cast relies on addGraphView having given graphView ConstraintLayout params; before
        // that call graphView is uninitialized and this throws.
        val params = graphView.layoutParams as ConstraintLayoutParams
        // A size of 0 in a ConstraintLayout means match constraints, replacing the MATCH_PARENT
        // size set in addGraphView.
        params.width = 0
        params.height = 0
        params.leftMargin = resources.getDimensionPixelSize(R.dimen.left_margin_021d)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.top_margin)
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin)
        graphView.layoutParams = params
    }
}
