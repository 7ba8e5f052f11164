/*
 * Hosts a movable graph panel and a white-balance biaxial bar, and places both on every layout
 * pass. onFinishInflate binds the views, creates a fresh GraphPanelPos and attaches touch
 * listeners to the graph and to other views inside rightPanel's binding. onLayout then either
 * restores the geometry held in graphPanelData, clamped to minimum sizes and the layout's bounds,
 * or derives a default from titleView. It also places the bar from LayoutStore data or from an
 * orientation-based default. The other methods pass images and display settings to the graph view
 * and switch the touch surfaces on or off.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView

import unnamed.AssistDragListener
import unnamed.DeviceUtils
import unnamed.GraphPanelPos
import unnamed.LayoutBindings
import unnamed.LayoutStore
import unnamed.MonitorConstants
import unnamed.TouchForwarder

class MonitorAssistViewLayout : ConstraintLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: LayoutBindings
    var assistType: AssistType? = null
    lateinit var graphPanelData: GraphPanelPos
    var lastTouchX: Float = 0f
    var lastTouchY: Float = 0f
    var dragOffsetX: Float = 0f
    var dragOffsetY: Float = 0f
    var graphWidth: Int = 0
    var graphHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    /**
     * Re-read on each access, so it follows the orientation current at that moment; portrait and
     * non-portrait keep separate data.
     */
    private val currentBiaxialPosData get() = LayoutStore.getLayoutData(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutBindings.bindAssistViewLayout(this)
        // Must be set here, before the first onLayout, which reads it unconditionally.
        graphPanelData = GraphPanelPos(false)
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout)
            .setOnTouchListener(TouchForwarder(0, this))
        ((binding.rightPanel as LayoutBindings).scrollPanel as FrameLayout)
            .setOnTouchListener(TouchForwarder(1, this))
        ((binding.rightPanel as LayoutBindings).mainContainer as FrameLayout).setOnTouchListener(
            AssistDragListener(this, (binding.rightPanel as LayoutBindings).footerPanel as AlphaImageView, true)
        )
        (binding.rightPanel as LayoutBindings).centerPanel.setOnTouchListener(
            AssistDragListener(this, (binding.rightPanel as LayoutBindings).rightPanel as AlphaImageView, false)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val scrollView = (binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout

        // Saved geometry: restore x and y, then keep the panel at least the minimum size and
        // inside the layout. Corrections are written back into graphPanelData so they carry over
        // to the next pass.
        if (graphPanelData.hasValue()) {
            scrollView.x = graphPanelData.x.toFloat()
            scrollView.y = graphPanelData.y.toFloat()
            // Example: with a minimum width of 200, a saved width of 150 becomes 200; with a
            // layout width of 1000 and x at 900, x then moves to 800 so the right edge meets the
            // layout's edge.
            if (graphPanelData.width < resources.getDimensionPixelSize(R.dimen.assist_view_min_width)) {
                graphPanelData.width = resources.getDimensionPixelSize(R.dimen.assist_view_min_width)
                if (scrollView.x + graphPanelData.width > width) {
                    graphPanelData.x = (width - graphPanelData.width).toFloat()
                    scrollView.x = graphPanelData.x.toFloat()
                }
            } else {
                // Uses the view's current width. Example: with a layout width of 1000, x at 900
                // and a panel 200 wide, the saved width shrinks to 100.
                if (scrollView.x + scrollView.width > width) {
                    graphPanelData.width = (width - scrollView.x).toInt()
                }
            }
            // Height follows the same rules as width, checked against the bottom edge and the
            // minimum height.
            if (graphPanelData.height < resources.getDimensionPixelSize(R.dimen.assist_view_min_height)) {
                graphPanelData.height = resources.getDimensionPixelSize(R.dimen.assist_view_min_height)
                if (scrollView.y + graphPanelData.height > height) {
                    graphPanelData.y = (height - graphPanelData.height).toFloat()
                    scrollView.y = graphPanelData.y.toFloat()
                }
            } else {
                if (scrollView.y + scrollView.height > height) {
                    graphPanelData.height = (height - scrollView.y).toInt()
                }
            }
            val layoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
            // Assigning layoutParams requests a new layout, so it is done only on a real change;
            // otherwise each pass would schedule another.
            if (layoutParams.width != graphPanelData.width || layoutParams.height != graphPanelData.height) {
                layoutParams.width = graphPanelData.width
                layoutParams.height = graphPanelData.height
                scrollView.layoutParams = layoutParams
            }
            // The label scale follows the corrected size even on passes where the params did not
            // change.
            scrollView.updateLabelScale(graphPanelData.width, graphPanelData.height)
        } else {
            // No saved geometry: height is a third of titleView's height and width is 16:9 of
            // that, so 540 gives 180 by 320. Each value is raised to its minimum separately, so
            // the ratio can change. These locals shadow the graphWidth and graphHeight fields,
            // which stay untouched.
            var graphHeight = binding.titleView.height / 3
            var graphWidth: Int = graphHeight * 16 / 9
            if (graphWidth < resources.getDimensionPixelSize(R.dimen.assist_view_min_width)) {
                graphWidth = resources.getDimensionPixelSize(R.dimen.assist_view_min_width)
            }
            if (graphHeight < resources.getDimensionPixelSize(R.dimen.assist_view_min_height)) {
                graphHeight = resources.getDimensionPixelSize(R.dimen.assist_view_min_height)
            }

            val layoutParams = scrollView.layoutParams
            if (layoutParams.height != graphHeight) {
                layoutParams.height = graphHeight
                layoutParams.width = graphWidth
                scrollView.layoutParams = layoutParams
            }
            // Only y is set in this branch. In portrait the graph's bottom edge sits at
            // titleView's height plus centerPanel's height; otherwise it sits at titleView's
            // height.
            scrollView.y = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    (binding.titleView.height + binding.centerPanel.height - graphHeight).toFloat()
                }
                else -> {
                    (binding.titleView.height - graphHeight).toFloat()
                }
            }
            scrollView.updateLabelScale(graphWidth, graphHeight)
        }

        val biaxialLayout = (binding.valueView as LayoutBindings).headerView as MonitorWhiteBalanceBiaxialLayout
        val biaxialPosData = currentBiaxialPosData

        // Both coordinates at -1 mean no stored position; a single -1 is used as a real
        // coordinate.
        if (biaxialPosData.x == -1f &&
            biaxialPosData.y == -1f) {
            // Orientations other than portrait and landscape leave the bar where it is.
            when(resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    biaxialLayout.moveTo(
                        if (DeviceUtils.checkNotEShell(context)) {
                            width * resources.getFloat(R.dimen.monitor_status_panel_place) + resources.getDimension(
                                R.dimen.marginNomal
                            )
                        } else {
                            resources.getDimension(R.dimen.marginNomal)
                        },
                        whiteBalanceBarY
                    )
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // WBバーを左端に配置
                    val whiteBalanceBarPositionX = 0f
                    // WBバーの下端をleftPanelの上端より少し上に配置
                    val whiteBalanceBarPositionY = (binding.mainContainer as ConstraintLayout).y + binding.leftPanel.y - biaxialLayout.height - resources.getDimension(R.dimen.assistbar_pos_y)
                    biaxialLayout.moveTo(whiteBalanceBarPositionX, whiteBalanceBarPositionY)
                }
                else -> {}
            }

        } else {
            biaxialLayout.moveTo(biaxialPosData.x, biaxialPosData.y)
        }
    }

    fun setZebraImage(image: Bitmap?) {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setZebraImage(image)
    }

    fun setLiveViewImage(image: Bitmap?) {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setLiveViewImage(image)
    }

    fun setGraphType(assistType: AssistType?) {
        val scrollView = (binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout
        // The graph is raised only when it is visible and the type changes to a non-null one.
        // assistType is stored after the check, so the comparison is against the previous type.
        if (scrollView.isVisible && assistType != null && assistType != this.assistType) {
            bringGraphToFront()
        }
        this.assistType = assistType
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setGraphType(assistType)
    }

    /**
     * The graph panel shown again (MonitorController.setAssistGraphVisibility with reset): each
     * graph drops the image it drew before it was hidden, so no stale graph shows until the next
     * frame comes.
     */
    fun resetGraph() {
        val graph = (binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout
        graph.waveformView.setGraphImage(null)
        graph.histogramView.setGraphImage(null)
        graph.focusmapView.setGraphImage(null)
        graph.vectorScopeView.setGraphImage(null)
    }

    fun bringGraphToFront() {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).bringToFront()
    }

    /**
     * Y at which the bar's bottom edge lines up with leftPanel's bottom. Example: mainContainer at
     * 100, leftPanel at 50 and 300 tall, and a bar 80 tall give 370.
     */
    val whiteBalanceBarY: Float
        get() = (binding.mainContainer as ConstraintLayout).y + binding.leftPanel.y +
            binding.leftPanel.height -
            ((binding.valueView as LayoutBindings).headerView as MonitorWhiteBalanceBiaxialLayout).height

    fun setGraphHorizontalFlip(isHorizontalFlip: Boolean) {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setGraphHorizontalFlip(isHorizontalFlip)
    }

    fun setGraphRotation(degree: Float) {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setGraphRotation(degree)
    }

    fun setGraphBackgroundOpacity(opacity: Int) {
        ((binding.rightPanel as LayoutBindings).scrollView as MonitorAssistGraphLayout).setGraphBackgroundOpacity(opacity)
    }

    fun setLockState(isLocked: Boolean) {
        // All views here belong to rightPanel's binding, because unqualified names resolve against
        // the with receiver. Each gets the same negated flag, so unlocking enables them all again,
        // while titleView is dimmed instead of disabled.
        with(binding.rightPanel as LayoutBindings) {
            (scrollPanel as FrameLayout).isEnabled = !isLocked
            leftPanel.isEnabled = !isLocked
            (mainContainer as FrameLayout).isEnabled = !isLocked
            (footerPanel as AlphaImageView).isEnabled = !isLocked
            centerPanel.isEnabled = !isLocked
            (rightPanel as AlphaImageView).isEnabled = !isLocked
            (valueView as FrameLayout).isEnabled = !isLocked
            titleView.alpha = if (isLocked) MonitorConstants.ALPHA_50 else MonitorConstants.ALPHA_100
        }
    }

}
