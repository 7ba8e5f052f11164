/*
 * Shows a row of preset slots inside a horizontal scroll view, keeps at most one selected slot,
 * and lets set slots be reordered by drag and drop. createPresetViews fills the inner LinearLayout
 * once, and setPresetThumbnail then marks each slot as set or empty; only set slots react to
 * clicks, selection and drags. A long click starts a drag that records the origin and target
 * index. Entering another set slot moves the hidden dragged view to that slot's index. Drag end or
 * cancelDrag reports onPresetMoved(origin, target) once when they differ. While scrollState is
 * SCROLL_LEFT or SCROLL_RIGHT, every scroll change posts scrollRunnable on the main handler, which
 * scrolls one more pixel.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get

import java.util.stream.IntStream

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import unnamed.FramingPresetDragListener
import unnamed.GlobalLayoutDispatcher
import unnamed.PresetAction
import unnamed.PresetCallback
import unnamed.PresetListCallback
import unnamed.ScrollState
import unnamed.MonitorFramingPresetListBinding

class MonitorFramingPresetList : ConstraintLayout, PresetCallback {
    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding is lateinit, and presetList and scrollView read through it, so calling any
        // method before inflation finishes throws UninitializedPropertyAccessException.
        binding = MonitorFramingPresetListBinding.bind(this)
        binding.vwDragPrev.setOnDragListener(FramingPresetDragListener(0).also { it.presetList = this })
        binding.vwDragNext.setOnDragListener(FramingPresetDragListener(1).also { it.presetList = this })
        // Scroll changes go to the companion onScrollChanged, which forwards them to
        // View.onScrollChanged and keeps the one-pixel auto scroll loop going.
        scrollView.setOnScrollChangeListener { _, l, t, oldl, oldt ->
            MonitorFramingPresetList.onScrollChanged(this, l, t, oldl, oldt)
        }
    }

    /**
     * Disabling also calls cancelDrag, so a drag in progress is still reported with the index it
     * has reached so far.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until presetList.childCount) {
            presetList.getChildAt(i).isEnabled = enabled
        }
        if (!enabled) {
            cancelDrag()
        }
    }

    /**
     * Only the slots that exist now are changed, so call this after createPresetViews; a long
     * click is the only way a drag starts.
     */
    fun setPresetDragDropEnable(isEnable: Boolean) {
        if (isEnable) {
            for (i in 0 until presetList.childCount) {
                presetList.getChildAt(i).setOnLongClickListener(longClickListener)
            }
        } else {
            for (i in 0 until presetList.childCount) {
                presetList.getChildAt(i).setOnLongClickListener(null)
            }
        }
    }

    /**
     * Slot i takes framingPresetList[i] and surplus slots are cleared, e.g. 5 slots and 3 presets
     * leave slots 0 to 2 set and 3 to 4 empty; presets beyond childCount are ignored.
     */
    fun setPresetThumbnail(framingPresetList: List<FramingPreset>) {
        if (framingPresetList.isEmpty()) {
            for (i in 0 until presetList.childCount) {
                (presetList.getChildAt(i) as MonitorFramingPresetView).clearThumbnail()
            }
        } else {
            val presetCount: Int = framingPresetList.size
            for (i in 0 until presetList.childCount) {
                val view: MonitorFramingPresetView = presetList.getChildAt(i) as MonitorFramingPresetView
                if (i < presetCount) {
                    view.setThumbnail(framingPresetList[i].thumbnail)
                } else {
                    view.clearThumbnail()
                }
            }
        }
    }

    /**
     * Affects only the selected slot and does nothing while selectedIndex is -1.
     */
    fun setDeleteIconEnable(isEnable: Boolean) {
        if (selectedIndex != -1) {
            (presetList[selectedIndex] as MonitorFramingPresetView).setDeleteIconEnabled(isEnable)
        }
    }

    fun setCallback(callback: PresetListCallback) {
        this.callback = callback
    }

    /**
     * Slots are created only while the list has no children, so later calls with another count are
     * ignored; a count of 0 or less gives an empty range and adds nothing.
     */
    fun createPresetViews(count: Int) {
        when {
            presetList.childCount == 0 -> {
                val params: ConstraintLayoutParams
                    = ConstraintLayoutParams(presetWidth, context.getResources().getDimensionPixelSize(R.dimen.preset_views))
                IntStream.rangeClosed(0, count - 1).forEach {
                    addPresetView(this, params, it)
                }
                updatePresetMargins()
            }
        }
    }

    /**
     * The first child gets no start margin and the others get presetSpacing; this must rerun after
     * a reorder because a different view may now be first.
     */
    fun updatePresetMargins() {
        for (i in 0 until presetList.childCount) {
            val view: MonitorFramingPresetView = presetList.getChildAt(i) as MonitorFramingPresetView
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = if (presetList.indexOfChild(view)
                        == 0) 0 else presetSpacing
            view.layoutParams = params
        }
    }

    /**
     * Does nothing when no drag is active; otherwise it reports the move, restores the hidden
     * view's alpha and clears draggedView, the same cleanup that ACTION_DRAG_ENDED performs.
     */
    fun cancelDrag() {
        draggedView?.let {
            it.cancelDragAndDrop()
            if (dragTargetIndex != dragOriginIndex) {
                callback?.onPresetMoved(dragOriginIndex, dragTargetIndex)
            }
            draggedView?.alpha = 1.0f
            draggedView = null
        }
    }

    // With findLeft, searches from the end for a set preset whose right edge is inside the scroll view;
    // otherwise searches from the start for one whose left edge is inside it.
    fun findEdgePresetIndex(findLeft: Boolean): Int {
        var frameList: List<MonitorFramingPresetView> =
            presetList.children.map { it as MonitorFramingPresetView }.toList()
        // For the left search the list is reversed, so a reversed position i maps back to child
        // childCount - 1 - i, e.g. with 6 slots i = 1 is child 4; -1 means no slot matched.
        if (findLeft) {
            frameList = when {
                frameList.size <= 1 -> frameList.toList()
                else -> {
                    val list: MutableList<MonitorFramingPresetView> = frameList.toMutableList()
                    list.reverse()
                    list
                }
            }
        }
        // Positions are compared in screen coordinates from getScreenRange, so scrolling changes
        // which slot matches.
        val screenPosition: Pair<Int, Int> = getScreenRange(scrollView)
        frameList.forEachIndexed { i, view ->
            if (findLeft) {
                if (getScreenRange(view).second <= screenPosition.second && view.isSetPreset) {
                    return presetList.childCount - 1 - i
                }
            } else {
                if (getScreenRange(view).first >= screenPosition.first && view.isSetPreset) {
                    return i
                }
            }
        }
        return -1
    }

    fun scrollToPreset(index: Int) {
        // presetX is the right edge of slot index, e.g. width 100, spacing 10, index 3 gives 400 +
        // 30 = 430; subtracting half this layout's width (600 gives 300) and half a slot (50)
        // gives 80, which centres the slot, with negative values clamped to 0.
        val presetX: Int = presetWidth * (index + 1) + presetSpacing * index
        val offsetToCenter: Int = presetX - (width shr 1) - (presetWidth shr 1)
        var targetX: Int = Math.max(0, offsetToCenter)
        scrollView.smoothScrollTo(targetX, scrollY)
    }

    /**
     * -1 clears every slot, and re-selecting the current index returns without scrolling.
     * Otherwise selection is reset first, so choosing an empty slot leaves nothing selected.
     * CURRENT_INDEX_PLAY centres the slot, CURRENT_INDEX_ADD scrolls only when needed, and other
     * actions do not scroll.
     */
    fun selectPreset(index: Int, actions: List<PresetAction>?) {
        if (index == -1) {
            for (i in 0 until presetList.childCount) {
                presetList.getChildAt(i).isSelected = false
            }
            selectedIndex = -1
        } else if (index != selectedIndex) {
            selectedIndex = -1
            for (i in 0 until presetList.childCount) {
                val view: MonitorFramingPresetView = presetList.getChildAt(i) as MonitorFramingPresetView
                if (i == index && view.isSetPreset) {
                    view.isSelected = true
                    selectedIndex = index
                    when {
                        actions != null && actions.contains(PresetAction.CURRENT_INDEX_PLAY) ->
                            scrollToPreset(selectedIndex)
                        actions != null && actions.contains(PresetAction.CURRENT_INDEX_ADD) -> {
                            // itemRight is the slot's right edge in scroll content, e.g. index 2,
                            // width 100, spacing 10 gives 20 + 300 = 320.
                            val itemRight: Int = selectedIndex * presetSpacing + (selectedIndex + 1) * presetWidth
                            // Despite the name, scrollCenter is the right edge of the visible
                            // area, so the test scrolls when the slot's right edge lies outside
                            // [scrollX, scrollX + width].
                            val scrollCenter: Int = scrollView.scrollX + width
                            if (scrollCenter < itemRight || scrollView.scrollX > itemRight) {
                                // Aligns the slot's right edge with the visible right edge, e.g.
                                // 320 - 250 = 70 for a width of 250, with the result clamped to 0.
                                val xOffset: Int = selectedIndex * presetSpacing + (selectedIndex + 1) * presetWidth - width
                                scrollView.smoothScrollTo(Math.max(0, xOffset), scrollY)
                            }
                        }
                    }
                } else {
                    view.isSelected = false
                }
            }
        }
    }

    /**
     * Reads -1 while no slot is selected.
     */
    val currentPresetIndex: Int
        get() = selectedIndex

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Moves one pixel per call. The next step is posted only from onScrollChanged, so the loop
         * continues only while each step produces a scroll change and the state stays non-STOP.
         */
        private fun autoScrollStep(monitorFramingPresetList: MonitorFramingPresetList) {
            when (monitorFramingPresetList.scrollState) {
                ScrollState.SCROLL_LEFT -> {
                    monitorFramingPresetList.scrollView.scrollTo(
                        monitorFramingPresetList.scrollView.scrollX - 1,
                        monitorFramingPresetList.scrollView.scrollY
                    )
                }
                ScrollState.SCROLL_RIGHT -> {
                    monitorFramingPresetList.scrollView.scrollTo(
                        monitorFramingPresetList.scrollView.scrollX + 1,
                        monitorFramingPresetList.scrollView.scrollY
                    )
                }
                ScrollState.STOP -> { }
            }
        }

        /**
         * Returns the left and right x of the view on screen; the vertical position is ignored.
         */
        private fun getScreenRange(view: ViewGroup): Pair<Int, Int> {
            val positions = IntArray(2)
            view.getLocationOnScreen(positions)
            return Pair(positions[0], positions[0] + view.width)
        }

        // Keeps stepping the auto scroll while a scroll direction is set
        private fun onScrollChanged(monitorFramingPresetList: MonitorFramingPresetList,
                l: Int, t: Int, oldl: Int, oldt: Int) {
            monitorFramingPresetList.onScrollChanged(l, t, oldl, oldt)
            when (monitorFramingPresetList.scrollState) {
                // One runnable is posted per scroll change, with a delay of scrollDelay
                // milliseconds.
                ScrollState.SCROLL_LEFT, ScrollState.SCROLL_RIGHT ->
                    monitorFramingPresetList.handler.postDelayed(
                        monitorFramingPresetList.scrollRunnable,
                        monitorFramingPresetList.scrollDelay
                    )
                ScrollState.STOP -> { }
            }
        }

        /**
         * Each new slot starts empty and unselected, and gets no long-click listener until
         * setPresetDragDropEnable(true). Returning true from the drag listener keeps the slot
         * receiving events for the current drag.
         */
        private fun addPresetView(frameList: MonitorFramingPresetList, params: ConstraintLayoutParams, index: Int) {
            val presetView = LayoutInflater.from(frameList.context)
                .inflate(2131493007, null) as MonitorFramingPresetView
            presetView.layoutParams = params
            presetView.isSelected = false
            presetView.isSetPreset = false
            presetView.setOnClickListener { onPresetClick(frameList, presetView, it) }
            presetView.setOnDragListener { _, event ->
                onPresetDrag(presetView, frameList, event)
                true
            }
            // Slot callbacks come back to this list through its PresetCallback side.
            presetView.setCallback(frameList)
            frameList.presetList.addView(presetView, index)
        }

        private fun onPresetClick(frameList: MonitorFramingPresetList,
            view: MonitorFramingPresetView, presetView: View) {
            // The index is looked up at click time rather than captured, because drags reorder the
            // children.
            val index: Int = frameList.presetList.indexOfChild(presetView)
            if (view.isSetPreset) {
                frameList.selectPreset(index, listOf(PresetAction.CURRENT_INDEX_SELECT))
                // The report happens even when selectPreset returned early for the
                // already-selected index, so it repeats the current selection.
                frameList.callback?.onPresetSelected(frameList.selectedIndex)
            }
        }

        private fun onPresetDrag(presetView: MonitorFramingPresetView,
                frameList: MonitorFramingPresetList, event: DragEvent?) {
            // Only ENTERED and ENDED are handled; a null event does nothing.
            when (event?.action) {
                DragEvent.ACTION_DRAG_ENTERED -> {
                    // Move dragged view to the position where the drag enters
                    if (presetView.isSetPreset && presetView !== frameList.draggedView) {
                        val targetIndex: Int = frameList.presetList.indexOfChild(presetView)
                        // Re-entering the slot that is already the target triggers no second move.
                        if (frameList.dragTargetIndex != targetIndex) {
                            frameList.dragTargetIndex = targetIndex
                            frameList.moveDraggedPreset()
                        }
                    }
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    // Report the move when the drag ends and clean up
                    if (frameList.draggedView != null) {
                        if (frameList.dragTargetIndex != frameList.dragOriginIndex) {
                            frameList.callback?.onPresetMoved(frameList.dragOriginIndex, frameList.dragTargetIndex)
                        }
                        frameList.draggedView?.alpha = 1.0f
                        frameList.draggedView = null
                    }
                }
            }
        }

        /**
         * Only one drag can run at a time, and empty slots cannot be dragged; the slot itself is
         * passed as the local drag state with no flags.
         */
        private fun startPresetDrag(frameList: MonitorFramingPresetList, presetView: View) {
            if (frameList.draggedView == null) {
                val preset: MonitorFramingPresetView = presetView as MonitorFramingPresetView
                if (preset.isSetPreset) {
                    val clipData: ClipData? = null
                    if (preset.startDragAndDrop(clipData,
                            View.DragShadowBuilder(preset), preset, 0)) {
                        frameList.draggedView = preset
                        frameList.dragTargetIndex = frameList.presetList.indexOfChild(preset)
                        // Origin starts equal to target, so a drag that never moves reports
                        // nothing.
                        frameList.dragOriginIndex = frameList.dragTargetIndex
                        // The dragged preset is hidden, because we use the dragged shadow for dragged view
                        frameList.draggedView?.alpha = 0.0f
                    } else {
                        // When the drag cannot start, the pressed state is cleared so the slot
                        // does not stay pressed.
                        preset.isPressed = false
                    }
                }
            }
        }
    }

    private lateinit var binding: MonitorFramingPresetListBinding
    /**
     * Both dimensions are read in pixels once, at construction, and are used for slot layout and
     * the scroll arithmetic.
     */
    private val presetSpacing: Int = context.getResources().getDimensionPixelSize(R.dimen.preset_spacing)
    private val presetWidth: Int = context.getResources().getDimensionPixelSize(R.dimen.preset_width)
    private var draggedView: MonitorFramingPresetView? = null
    /**
     * -1 means no slot is selected.
     */
    @JvmField var selectedIndex: Int = -1
    /**
     * Stays at the value from the last drag start, which is why moveDraggedPreset also needs
     * draggedView to be set.
     */
    private var dragOriginIndex: Int = -1
    @JvmField var dragTargetIndex: Int = -1
    @JvmField var callback: PresetListCallback? = null
    /**
     * Runs the auto scroll steps on the main thread, where views may be changed.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField val scrollRunnable: Runnable = Runnable { autoScrollStep(this) }
    private val longClickListener: View.OnLongClickListener =
        View.OnLongClickListener {
            startPresetDrag(this, it)
            true
        }
    @JvmField var scrollState: ScrollState = ScrollState.STOP
    @JvmField val scrollDelay: Long = 1L

    private val presetList: LinearLayout
        get() = binding.llItem

    private val scrollView: HorizontalScrollView
        get() = binding.hsvItem

    constructor(context: Context, attributes: AttributeSet?, isDefault: Int):
            super(context, attributes, isDefault)

    constructor(context: Context, attributes: AttributeSet?): super(context, attributes)

    constructor(context: Context): super(context)

    /**
     * Removing the view first shifts later children down, so the target index counts positions
     * among the remaining slots. For example, with 5 slots, dragging slot 1 onto slot 3 places it
     * after the slot that moved to index 2.
     */
    fun moveDraggedPreset() {
        when {
            dragOriginIndex >= 0 && dragTargetIndex >= 0 -> {
                presetList.removeView(draggedView)
                presetList.addView(draggedView, dragTargetIndex)
                updatePresetMargins()
            }
        }
    }

    /**
     * After a configuration change, a global layout listener with this list as its target is
     * registered.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(7).also { it.target = this }
        )
    }
}
