/*
 * Draws a bitmap over the monitor image, scaled to fit the view. It can be cut back so that only
 * part of the fitted image shows, measured in from one side. setAssist applies opacity, extent,
 * direction and visibility from AssistSettings, and setImageBitmap supplies the image. Both of
 * these, as well as size changes and refresh, recompute the clip through updateClipBounds. That
 * method does nothing until a bitmap is set and the view has a size, so settings made earlier take
 * effect once both exist.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection
import unnamed.AssistSettings
import unnamed.CameraFeature
import unnamed.SubscriptionUtil
import kotlin.math.min

class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val imageView: ImageView = ImageView(context).apply {
        // FIT_CENTER uses the same min-scale centring that updateClipBounds computes, so the clip
        // rectangle lines up with the drawn image.
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
    @JvmField
    var bitmap: Bitmap? = null
    /**
     * Percentage of the fitted image left visible, counted from the side in displayDirection; it
     * is ignored for ALL.
     */
    @JvmField
    var displayArea = 0
    @JvmField
    var displayDirection = OverlayDisplayDirection.ALL
    /**
     * What lies under the overlay: 3 once the player has drawn an assist pattern (the zebra) on the
     * live frame (DispatchRunnable), 5 once live view is turned off (MonitorController). Turning
     * live view on again keeps the mode until the next assist frame.
     */
    @JvmField
    var mode = 0

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Does not recompute the clip itself; setAssist calls setDisplayDirection right after, and
     * that call applies the new area.
     */
    private fun setDisplayArea(displayArea: Int) {
        this.displayArea = displayArea
    }

    private fun setDisplayDirection(displayDirectionType: OverlayDisplayDirection) {
        this.displayDirection = displayDirectionType
        updateClipBounds()
    }

    /**
     * Percent to alpha: 100 gives 1.0 and 40 gives 0.4.
     */
    private fun setOpacity(value: Int) {
        imageView.alpha = value / 100.0f
    }

    private fun setOverlayVisibility(isVisible: Boolean) {
        this.imageView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun updateClipBounds() {
        // ガード節
        val bitmap = this.bitmap ?: return
        if (width == 0 || height == 0) return

        // Fit scale: a view of 1000x600 with a 2000x1000 bitmap gives min(0.5, 0.6) = 0.5, a
        // fitted size of 1000x500, left 0 and top 50.
        val scale = min(
            width.toFloat() / bitmap.width, height.toFloat() / bitmap.height
        )

        val scaledWidth = (bitmap.width * scale).toInt()
        val scaledHeight = (bitmap.height * scale).toInt()

        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2

        val displayAreaPercentage = displayArea / 100.0f
        // Continuing the example with displayArea 40: LEFT gives Rect(0, 50, 400, 550), and RIGHT
        // gives Rect(600, 50, 1000, 550).
        val clipBounds = when (displayDirection) {
            OverlayDisplayDirection.ALL -> Rect(
                left, top, left + scaledWidth, top + scaledHeight
            )
            OverlayDisplayDirection.LEFT -> Rect(
                left, top, left + (scaledWidth * displayAreaPercentage).toInt(), top + scaledHeight
            )
            OverlayDisplayDirection.RIGHT -> Rect(
                left + (scaledWidth * (1 - displayAreaPercentage)).toInt(),
                top,
                left + scaledWidth,
                top + scaledHeight
            )
            OverlayDisplayDirection.TOP -> Rect(
                left, top, left + scaledWidth, top + (scaledHeight * displayAreaPercentage).toInt()
            )
            OverlayDisplayDirection.BOTTOM -> Rect(
                left,
                top + (scaledHeight * (1 - displayAreaPercentage)).toInt(),
                left + scaledWidth,
                top + scaledHeight
            )
        }

        // The image view fills the frame from (0, 0), so frame coordinates can be used directly as
        // its clip.
        imageView.clipBounds = clipBounds
    }

    /**
     * A new size changes the fit, so the clip is computed again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipBounds()
    }

    fun setAssist(assistData: AssistSettings) {
        val settings = assistData.overlay
        setOpacity(settings.alpha)
        setDisplayArea(settings.extent)
        // The option is cast without a check. The overlay is shown if the OVERLAY assist is
        // enabled, or if its own settings are enabled and the subscription has the OVERLAY
        // feature.
        setDisplayDirection(settings.option as OverlayDisplayDirection)
        setOverlayVisibility(assistData.isEnabled(AssistType.OVERLAY) || (settings.enabled && SubscriptionUtil.hasFeature(
            CameraFeature.OVERLAY
        )))
    }

    /** Records what lies under the overlay and redraws the overlay over it. */
    fun setMode(mode: Int) {
        this.mode = mode
        refresh()
    }

    /** Lays the clip out again for the current size and bitmap and redraws. */
    fun refresh() {
        updateClipBounds()
        invalidate()
    }

    /**
     * The bitmap is stored before updateClipBounds runs, so the clip is measured against the new
     * image.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        this.bitmap = bitmap
        updateClipBounds()
    }
}
