/*
 * Hosts four assist graph views (waveform, histogram, focus map and vector scope), each sized to a
 * header view, and shows one of them per AssistType. onFinishInflate binds the layout, adds the
 * graphs behind the existing children, sizes them to the header, restores the saved vector scope
 * scale and attaches touch and click handling to the value view. setGraphType switches visibility
 * and margins. A short tap on the value view while the vector scope is visible toggles the scale
 * between X1 and X2, updates the title label and saves the choice. The remaining setters forward
 * images, flip and rotation to the graph views.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.VectorScopeScale
import kotlin.math.abs
import kotlin.math.min
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import unnamed.LayoutBindings
import unnamed.PreferenceKey
import unnamed.PreferenceStore

/**
 * アシストグラフレイアウト表示View
 */
class MonitorAssistGraphLayout : ConstraintLayout {
    /**
     * Reassigned in onFinishInflate from this layout itself, replacing the binding that the
     * context-only constructor made from its inflated child.
     */
    private lateinit var binding: LayoutBindings
    lateinit var waveformView: MonitorWaveformView
    lateinit var histogramView: MonitorHistogramView
    lateinit var focusmapView: MonitorFocusMapView
    lateinit var vectorScopeView: MonitorVectorScopeView
    /**
     * Kept in sync with the vector scope view and the title label by applyVectorScopeScale.
     */
    private var vectorScopeScale: VectorScopeScale = DEFAULT_SCALE

    /**
     * The graph views are only created here; they are added and sized when XML inflation later
     * calls onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        createViews(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        createViews(context)
    }

    /**
     * Inflates the layout as a child and then calls onFinishInflate itself, because no XML
     * inflation will trigger it.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(2131493013, this, false)
        addView(view)
        binding = LayoutBindings.bindAssistGraphLayout(view)
        createViews(context)
        onFinishInflate()
    }

    /**
     * Each graph is built with its context-only constructor, which inflates its own root. Calling
     * this again after onFinishInflate would point the fields at new views that were never added.
     */
    fun createViews(context: Context) {
        waveformView = MonitorWaveformView(context)
        histogramView = MonitorHistogramView(context)
        focusmapView = MonitorFocusMapView(context)
        vectorScopeView = MonitorVectorScopeView(context)
    }

    /**
     * グラフマージンを適切なサイズに設定する
     */
    private fun setGraphMargin(assistType: AssistType?) {
        // Graphs follow the header because setGraphParams binds them to its edges. FOCUS_MAP gets
        // one margin set; every other type, including null, gets the other.
        val gp = (binding.headerView as View).layoutParams as ConstraintLayoutParams
        if (assistType == AssistType.FOCUS_MAP) {
            gp.leftMargin = context.resources.getDimensionPixelSize(R.dimen.left_margin)
            gp.topMargin = context.resources.getDimensionPixelSize(R.dimen.left_margin)
            gp.rightMargin = context.resources.getDimensionPixelSize(R.dimen.right_margin)
            gp.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.left_margin)
        } else {
            gp.leftMargin = context.resources.getDimensionPixelSize(R.dimen.left_margin_0220)
            gp.topMargin = context.resources.getDimensionPixelSize(R.dimen.top_margin_0221)
            gp.rightMargin = context.resources.getDimensionPixelSize(R.dimen.right_margin_021f)
            gp.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.top_margin_0221)
        }
    }

    /**
     * 各グラフの設定
     */
    private fun setGraphParams(graphView: MonitorAssistGraphBaseView) {
        // Copies the header's current size. Before the first layout pass this is 0, which
        // ConstraintLayout treats as match-constraint, so the graph still fills the header's
        // edges. The header must have an id for the constraints to resolve.
        val gp = graphView.layoutParams as ConstraintLayoutParams
        gp.height = (binding.headerView as View).height
        gp.width = (binding.headerView as View).width
        gp.topToTop = (binding.headerView as View).id
        gp.bottomToBottom = (binding.headerView as View).id
        gp.startToStart = (binding.headerView as View).id
        gp.endToEnd = (binding.headerView as View).id
        graphView.layoutParams = gp
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutBindings.bindAssistGraphLayout(this)

        // Each graph gets a fresh id and is inserted at index 0, so all four sit behind the
        // inflated children. Being added last, the vector scope ends up at the very back.
        waveformView.id = View.generateViewId()
        addView(waveformView, 0)
        histogramView.id = View.generateViewId()
        addView(histogramView, 0)
        focusmapView.id = View.generateViewId()
        addView(focusmapView, 0)
        vectorScopeView.id = View.generateViewId()
        addView(vectorScopeView, 0)
        setGraphParams(waveformView)
        setGraphParams(histogramView)
        setGraphParams(focusmapView)
        setGraphParams(vectorScopeView)
        // The stored value is cast to VectorScopeScale. Passing save=false avoids writing back the
        // value that was just read.
        val scale = PreferenceStore.instance.get(PreferenceKey.MONITOR_ASSIST_GRAPH_PANEL_VECTOR_SCOPE_SCALE, DEFAULT_SCALE)
        applyVectorScopeScale(scale as VectorScopeScale, false)

        (binding.valueView as FrameLayout).setOnTouchListener(TouchHandler(this))
        (binding.valueView as FrameLayout).setOnClickListener(ClickListener(this))
    }

    /**
     * アシストグラフの背景透過度を設定する
     * @param opacity %指定で透過度を設定する(0-100[%])
     */
    fun setGraphBackgroundOpacity(opacity: Int) {
        // Integer math truncates, so 50 gives 50*255/100 = 127, 100 gives 255 and 0 gives 0.
        // Values outside 0..100 are not clamped.
        val alpha = opacity * 255 / 100
        this.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }

    /**
     * ウェーブフォームグラフ波形および、ゼブライン画像を左右反転する
     *
     * @param isHorizontalFlip true:左右反転する/false:反転しない
     */
    fun setGraphHorizontalFlip(isHorizontalFlip: Boolean) {
        // The histogram and vector scope are not flipped.
        waveformView.setGraphHorizontalFlip(isHorizontalFlip)
        focusmapView.setGraphHorizontalFlip(isHorizontalFlip)
    }

    /**
     * ゼブライン画像の回転角度を設定する
     *
     * @param degree 回転角度
     */
    fun setGraphRotation(degree: Float) {
        focusmapView.setGraphRotation(degree)
    }

    /**
     * For the four known types, exactly one graph becomes visible; null or any other type hides
     * all four. The value view, which receives the scale taps, is shown only for the vector scope.
     */
    fun setGraphType(assistType: AssistType?) {
        when (assistType) {
            AssistType.WAVEFORM -> {
                waveformView.visibility = View.VISIBLE
                histogramView.visibility = View.INVISIBLE
                focusmapView.visibility = View.INVISIBLE
                vectorScopeView.visibility = View.INVISIBLE
                (binding.valueView as FrameLayout).visibility = View.INVISIBLE
            }
            AssistType.HISTOGRAM -> {
                waveformView.visibility = View.INVISIBLE
                histogramView.visibility = View.VISIBLE
                focusmapView.visibility = View.INVISIBLE
                vectorScopeView.visibility = View.INVISIBLE
                (binding.valueView as FrameLayout).visibility = View.INVISIBLE
            }
            AssistType.FOCUS_MAP -> {
                waveformView.visibility = View.INVISIBLE
                histogramView.visibility = View.INVISIBLE
                focusmapView.visibility = View.VISIBLE
                vectorScopeView.visibility = View.INVISIBLE
                (binding.valueView as FrameLayout).visibility = View.INVISIBLE
            }
            AssistType.VECTOR_SCOPE -> {
                waveformView.visibility = View.INVISIBLE
                histogramView.visibility = View.INVISIBLE
                focusmapView.visibility = View.INVISIBLE
                vectorScopeView.visibility = View.VISIBLE
                (binding.valueView as FrameLayout).visibility = View.VISIBLE
                // Reapplies the held scale without saving, so the label shows the scale each time
                // the vector scope appears.
                applyVectorScopeScale(vectorScopeScale, false)
            }
            else -> {
                waveformView.visibility = View.INVISIBLE
                histogramView.visibility = View.INVISIBLE
                focusmapView.visibility = View.INVISIBLE
                vectorScopeView.visibility = View.INVISIBLE
                (binding.valueView as FrameLayout).visibility = View.INVISIBLE
            }
        }
        setGraphMargin(assistType)
    }

    /**
     * ライブビュー画像を設定する
     *
     */
    fun setLiveViewImage(image: Bitmap?) {
        focusmapView.setLiveViewImage(image)
    }

    /**
     * ゼブライン画像を設定する
     */
    fun setZebraImage(image: Bitmap?) {
        focusmapView.setZebraImage(image)
    }

    /**
     * 描画領域のサイズに応じてスケール表示ラベルを拡大する
     *
     * @param width アシストグラフ描画領域の幅(px)
     * @param height アシストグラフ描画領域の高さ(px)
     */
    fun updateLabelScale(width: Int, height: Int) {
        // Skips the update until the area has a real size, for example before layout.
        if (width <= 0 || height <= 0) {
            return
        }
        // The label grows only when the area's shorter side exceeds the smaller of these two
        // dimensions.
        val limitSize = min(
            resources.getDimensionPixelSize(R.dimen.label_scale_0227),
            resources.getDimensionPixelSize(R.dimen.label_scale)
        )
        if (limitSize <= 0f) {
            return
        }
        val minSize = min(width, height)
        var labelScale = 1f
        // Growth is a third of the excess ratio. With limitSize 100 and a 400x250 area, minSize
        // 250 gives 1 + (2.5 - 1) / 3 = 1.5. Areas at or below limitSize keep a scale of 1.
        if (minSize.toFloat() / limitSize - 1 > 0) {
            labelScale = 1f + (minSize.toFloat() / limitSize - 1) / 3f
        }
        val label = binding.titleView as TextView
        // The pivot sits at the bottom-left corner, so the label grows up and to the right while
        // that corner stays fixed.
        label.pivotX = 0f
        label.pivotY = label.height.toFloat()
        label.scaleX = labelScale
        label.scaleY = labelScale
    }

    /**
     * Turns a touch on the value view into a click only when it ends near where it started, and
     * only while the vector scope is visible.
     */
    private class TouchHandler(private val target: MonitorAssistGraphLayout) : View.OnTouchListener {
        private var beforeX = 0f
        private var beforeY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Returning false lets the touch pass through while the vector scope is hidden.
            if (target.vectorScopeView.visibility != View.VISIBLE) {
                return false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    beforeX = event.x
                    beforeY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val afterX = event.x
                    val afterY = event.y
                    // A release more than half the view's width or height away counts as a drag
                    // and is consumed without a click. In a 200px-wide view, a 120px horizontal
                    // move is ignored.
                    if (abs(beforeX - afterX) > view.width / 2 ||
                        abs(beforeY - afterY) > view.height / 2
                    ) {
                        return true
                    }
                    view.performClick()
                }
            }
            // Every event is consumed, including moves, so the view's own click detection never
            // runs; clicks come only from performClick above.
            return true
        }
    }

    /**
     * Toggles the scale, with X2 going to X1 and any other scale going to X2, and saves the
     * choice.
     */
    private class ClickListener(private val target: MonitorAssistGraphLayout) : View.OnClickListener {
        override fun onClick(view: View) {
            // A hidden value view ignores the click.
            if (view.visibility != View.VISIBLE) {
                return
            }
            val scale = target.vectorScopeScale
            val nextScale = if (scale == VectorScopeScale.X2) VectorScopeScale.X1 else VectorScopeScale.X2
            target.applyVectorScopeScale(nextScale, true)
        }
    }

    /**
     * Stores the scale, passes its numeric value to the vector scope view and writes it into the
     * title label with one decimal; a value of 2.0 shows as x2.0. Locale.US keeps a dot as the
     * separator. The title label is the same one that updateLabelScale scales. The scale is saved
     * only when save is true.
     */
    fun applyVectorScopeScale(scale: VectorScopeScale, save: Boolean) {
        vectorScopeScale = scale
        vectorScopeView.setVectorScopeScale(vectorScopeScale.value)
        val label = binding.titleView as TextView
        label.text = String.format(Locale.US, "x%.1f", vectorScopeScale.value)
        if (save) {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_GRAPH_PANEL_VECTOR_SCOPE_SCALE, vectorScopeScale)
        }
    }

    companion object {
        /**
         * Used as the starting value and whenever no scale has been saved.
         */
        @JvmField
        val DEFAULT_SCALE = VectorScopeScale.X1
    }
}
