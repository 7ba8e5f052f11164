/*
 * Shows a floating two-axis white balance shift panel that stays inside its parent and saves its
 * position for each orientation as JSON in preferences. A touch point on the axis image is clamped
 * into an active square, mapped to -1..1 on both axes, and then mapped onto the linked setting's
 * ranges, while setMarkerPosition does the reverse to place the marker. The four arrow panels are
 * hit-tested in dispatchTouchEvent: a press posts a 500 ms long-press task, and a release before
 * that runs the panel's action once as a tap. activeView, longPressRunnable, pendingRunnable,
 * dragging and resetPending are shared state, and cancelDrag, cancelLongPress and
 * cancelPendingRunnable clear it. binding is only set in onFinishInflate, so most members depend
 * on inflation having finished.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.max

import org.json.JSONArray
import org.json.JSONObject

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView

import unnamed.BiaxialAdjustTask
import unnamed.BiaxialBounds
import unnamed.ClampUtil
import unnamed.DispatchRunnable4
import unnamed.ErrorHandler
import unnamed.JsonHelper
import unnamed.LayoutBindings
import unnamed.LayoutSizeUpdater
import unnamed.LayoutStore
import unnamed.MediaUtils
import unnamed.MonitorController
import unnamed.MonitorFragment
import unnamed.PreferenceKey
import unnamed.PreferenceStore
import unnamed.ShootingSettings
import unnamed.Supplier
import unnamed.SwitchTask
import unnamed.TouchDirection
import unnamed.WhiteBalanceTouchListener
import unnamed.ViewClickListener

class MonitorWhiteBalanceBiaxialLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigned in onFinishInflate; cancelDrag checks isInitialized because setVisibility and
     * setEnabled can reach it before inflation completes.
     */
    lateinit var binding: LayoutBindings
    /**
     * isPendingUpdate on this controller is set true while an arrow panel is held and cleared when
     * the press ends or is cancelled.
     */
    @JvmField var monitorController: MonitorController? = null

    /**
     * Runs the long-press task on the main thread; the same handler must be used to remove it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Cleared together with pendingView by cancelPendingRunnable.
     */
    var pendingRunnable: DispatchRunnable4? = null
    var pendingView: View? = null
    @JvmField var dragStartX = 0f
    @JvmField var dragStartY = 0f
    /**
     * While true, moveTo ignores external positions; cancelDrag clears it, unpresses the main
     * container and saves the position.
     */
    @JvmField var dragging = false
    /**
     * When set, cancelDrag clears it and releases the controller's pending update.
     */
    @JvmField var resetPending = false
    /**
     * The arrow panel that took ACTION_DOWN; later MOVE, UP and CANCEL events are claimed only for
     * this view.
     */
    var activeView: View? = null
    var longPressRunnable: SwitchTask? = null
    /**
     * If true at release, the tap action is skipped because the long-press path already ran.
     */
    var longPressTriggered = false

    /**
     * Null until the layout has a parent and a non-zero size. Example: parent 1080x1920, panel
     * 400x600, bar width 48 gives maxX 680, minY 48, maxY 1320; maxY never drops below minY.
     */
    val translationBounds: BiaxialBounds?
        get() {
            val parentView = parent as? View ?: return null
            if (width == 0 || height == 0) {
                return null
            }
            return BiaxialBounds().apply {
                maxX = max(0, parentView.width - width).toFloat()
                minY = resources.getDimensionPixelSize(R.dimen.monitor_biaxial_bar_width).toFloat()
                maxY = max(minY.toInt(), parentView.height - height).toFloat()
            }
        }

    /**
     * Ignored during a drag so the user's position is not overwritten, then pulled back into the
     * bounds.
     */
    fun moveTo(x: Float, y: Float) {
        if (dragging) {
            return
        }
        translationX = x
        translationY = y
        clampTranslation()
    }

    /**
     * Updates the entry for the current orientation with the current translation, then writes
     * every stored entry under "dataList" and saves the whole JSON value.
     */
    fun saveLayoutData() {
        val orientation = resources.configuration.orientation
        val currentData = LayoutStore.getLayoutData(orientation == Configuration.ORIENTATION_PORTRAIT)
        currentData.x = translationX
        currentData.y = translationY
        val layouts = LayoutStore.layouts
        // Keeps one entry per orientation: the existing one is replaced, otherwise the entry is
        // appended.
        val index = layouts.indexOfFirst { it.isPortrait == currentData.isPortrait }
        if (index == -1) {
            layouts.add(currentData)
        } else {
            layouts[index] = currentData
        }
        MediaUtils.logger(LayoutStore).debug("saveJsonData")
        val dataArray = JSONArray()
        val jsonValue = LayoutStore.jsonValue
        if (layouts.isEmpty()) {
            JsonHelper.putObject(jsonValue, "dataList", dataArray)
            PreferenceStore.save(
                PreferenceKey.MONITOR_WHITE_BALANCE_BIAXIAL_DATA,
                jsonValue.toString()
            )
            return
        }
        // Each entry is written as {isPortrait, x, y} into the array, replacing any previous
        // "dataList".
        layouts.forEach { data ->
            val dataObject = JSONObject()
            JsonHelper.putObject(dataObject, "isPortrait", data.isPortrait)
            JsonHelper.putObject(dataObject, "x", data.x)
            JsonHelper.putObject(dataObject, "y", data.y)
            JsonHelper.putArrayObject(dataArray, dataObject)
        }
        JsonHelper.putObject(jsonValue, "dataList", dataArray)
        PreferenceStore.save(
            PreferenceKey.MONITOR_WHITE_BALANCE_BIAXIAL_DATA,
            jsonValue.toString()
        )
    }

    /**
     * Places the marker panel for a value pair in -1..1, with +1 on y at the top.
     */
    fun setMarkerPosition(x: Float, y: Float) {
        val clampedX = ClampUtil.clampFloat(x, -1f, 1f)
        val clampedY = ClampUtil.clampFloat(y, -1f, 1f)
        val scrollImageView = binding.scrollView as AlphaImageView
        val scrollPanelView = binding.scrollPanel as AlphaImageView
        if (scrollImageView.width == 0 ||
            scrollImageView.height == 0 ||
            scrollPanelView.width == 0 ||
            scrollPanelView.height == 0
        ) {
            // Views are not measured yet (or the panel is hidden); retry a frame later.
            postDelayed(
                LayoutSizeUpdater(1).apply {
                    width = clampedX
                    height = clampedY
                    target = this@MonitorWhiteBalanceBiaxialLayout
                }, 16L
            )
            return
        }
        val scrollWidth = scrollImageView.width.toFloat()
        val scrollHeight = scrollImageView.height.toFloat()
        // Active area inside the axis image
        val range = RectF(
            scrollWidth * 26.17f / 240f,
            scrollHeight * 26.17f / 240f,
            scrollWidth * 214.17f / 240f,
            scrollHeight * 214.17f / 240f
        )
        // Example: an image 240 px wide gives a range of 26.17..214.17 (width 188), so x = 0 gives
        // 26.17 + 94 = 120.17; y = 1 gives range.top because the y axis points up. The panel is
        // then centred on this point.
        val markerX = range.left + range.width() * ((clampedX + 1f) / 2f)
        val markerY = range.top + range.height() * (1f - ((clampedY + 1f) / 2f))
        scrollPanelView.x = markerX - scrollPanelView.width.toFloat() / 2f
        scrollPanelView.y = markerY - scrollPanelView.height.toFloat() / 2f
    }

    /**
     * Inverse of setMarkerPosition: turns a point into -1..1 values and applies them to the linked
     * setting; unlike setMarkerPosition it does nothing if the views are unmeasured.
     */
    fun moveAxisToPoint(x: Float, y: Float) {
        val scrollImageView = binding.scrollView as AlphaImageView
        val scrollPanelView = binding.scrollPanel as AlphaImageView
        if (scrollImageView.width == 0 ||
            scrollImageView.height == 0 ||
            scrollPanelView.width == 0 ||
            scrollPanelView.height == 0
        ) {
            return
        }
        val scrollWidth = scrollImageView.width.toFloat()
        val scrollHeight = scrollImageView.height.toFloat()
        // Active area inside the axis image
        val range = RectF(
            scrollWidth * 26.17f / 240f,
            scrollHeight * 26.17f / 240f,
            scrollWidth * 214.17f / 240f,
            scrollHeight * 214.17f / 240f
        )
        // Points outside the active square snap to its edge. Example: with width 240, x = 300
        // becomes 214.17 and so normalizedX becomes 1.
        val clampedX = ClampUtil.clampFloat(x, range.left, range.right)
        val clampedY = ClampUtil.clampFloat(y, range.top, range.bottom)
        // Map the point to -1..1 on both axes, with y pointing up
        val normalizedX = ((clampedX - range.left) / range.width()) * 2f - 1f
        val normalizedY = (1f - ((clampedY - range.top) / range.height())) * 2f - 1f
        // Nothing is applied without a controller. The type 7 control must be ShootingSettings,
        // otherwise it returns.
        monitorController?.let { controller ->
            val clampedPrimary = ClampUtil.clampFloat(normalizedX, -1f, 1f)
            val clampedSecondary = ClampUtil.clampFloat(normalizedY, -1f, 1f)
            val state = controller.presenter
            val linkedSettings = controller.primaryLayout.getControlByType(7) as ShootingSettings? ?: return
            val supportsCapture = MonitorFragment.isCapturePairEnabled(linkedSettings)
            val supportsSecondary = MonitorFragment.isSecondaryPairEnabled(linkedSettings)
            // When neither axis is adjustable there is nothing to send.
            if (!supportsCapture && !supportsSecondary) {
                return
            }
            val currentSecondary = linkedSettings.horizontalValue
            val currentPrimary = linkedSettings.verticalValue
            // The vertical touch value (normalizedY) drives horizontalValue and the horizontal one
            // (normalizedX) drives verticalValue; an unsupported axis keeps its current value.
            val nextSecondary = if (supportsSecondary) {
                MonitorFragment.interpolateClamped(
                    clampedSecondary,
                    linkedSettings.horizontalMin,
                    linkedSettings.horizontalMax,
                    MonitorFragment.atLeastOne(linkedSettings.horizontalStep)
                )
            } else {
                currentSecondary
            }
            val nextPrimary = if (supportsCapture) {
                MonitorFragment.interpolateClamped(
                    clampedPrimary,
                    linkedSettings.verticalMin,
                    linkedSettings.verticalMax,
                    MonitorFragment.atLeastOne(linkedSettings.verticalStep)
                )
            } else {
                currentPrimary
            }
            // A request is sent only if at least one axis value changed, so moves within the same
            // step cause no update.
            if (nextSecondary != currentSecondary || nextPrimary != currentPrimary) {
                state.applyWhiteBalanceShift(
                    linkedSettings,
                    nextSecondary,
                    nextPrimary,
                    supportsSecondary,
                    supportsCapture
                )
            }
        }
    }

    /**
     * Does nothing if the state is unchanged. Disabling the panel that is being held also drops
     * its queued long press and pending update, so it cannot fire later.
     */
    fun setViewEnabled(view: View, enabled: Boolean) {
        if (view.isEnabled == enabled) {
            return
        }
        view.isEnabled = enabled
        if (enabled || activeView !== view) {
            return
        }
        cancelLongPress()
        cancelPendingRunnable()
        monitorController?.isPendingUpdate = false
        activeView = null
    }

    /**
     * Offers the event to the arrow panels in a fixed order (footer, right, center, left), each
     * with its own task variant and direction. The first panel that claims the event consumes it,
     * so where extended hit areas overlap the earlier panel wins; otherwise normal dispatch runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (handleTouchOnView(
                ev,
                binding.footerPanel as AlphaImageView,
                BiaxialAdjustTask(0).apply { layout = this@MonitorWhiteBalanceBiaxialLayout },
                TouchDirection.UP
            )
        ) {
            return true
        }
        if (handleTouchOnView(
                ev,
                binding.rightPanel as AlphaImageView,
                BiaxialAdjustTask(1).apply { layout = this@MonitorWhiteBalanceBiaxialLayout },
                TouchDirection.LEFT
            )
        ) {
            return true
        }
        if (handleTouchOnView(
                ev,
                binding.centerPanel as AlphaImageView,
                BiaxialAdjustTask(2).apply { layout = this@MonitorWhiteBalanceBiaxialLayout },
                TouchDirection.RIGHT
            )
        ) {
            return true
        }
        return if (handleTouchOnView(
                ev,
                binding.leftPanel as AlphaImageView,
                BiaxialAdjustTask(3).apply { layout = this@MonitorWhiteBalanceBiaxialLayout },
                TouchDirection.DOWN
            )
        ) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Removes posted callbacks so none run after detach; an active drag is ended and its position
     * saved.
     */
    override fun onDetachedFromWindow() {
        cancelDrag()
        cancelPendingRunnable()
        cancelLongPress()
        super.onDetachedFromWindow()
    }

    /**
     * Binding must be created first, since every later step and most methods read it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutBindings.bindWhiteBalanceLayout(this)
        // Shrinks all six images to 0.625 of their drawable size.
        shrinkImageView(binding.scrollView as AlphaImageView)
        shrinkImageView(binding.scrollPanel as AlphaImageView)
        shrinkImageView(binding.footerPanel as AlphaImageView)
        shrinkImageView(binding.rightPanel as AlphaImageView)
        shrinkImageView(binding.centerPanel as AlphaImageView)
        shrinkImageView(binding.leftPanel as AlphaImageView)
        (binding.valueView as FrameLayout).apply {
            val layoutParams = getLayoutParams()
            // Only fixed positive sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative and
            // left unchanged. Example: 200 becomes 125.
            if (layoutParams.width > 0) {
                layoutParams.width = max(1, MediaUtils.roundFloatToInt(layoutParams.width * 0.625f))
            }
            if (layoutParams.height > 0) {
                layoutParams.height = max(1, MediaUtils.roundFloatToInt(layoutParams.height * 0.625f))
            }
            setLayoutParams(layoutParams)
        }
        // The panel starts hidden; the setVisibility override calls cancelDrag, which is allowed
        // here because binding is already set.
        visibility = View.GONE
        setOnTouchListener(
            WhiteBalanceTouchListener(0).apply { layout = this@MonitorWhiteBalanceBiaxialLayout }
        )
        (binding.valueView as FrameLayout).setOnClickListener(ViewClickListener(24).apply {
            target = this@MonitorWhiteBalanceBiaxialLayout
        })
        (binding.titleView as FrameLayout).setOnTouchListener(
            WhiteBalanceTouchListener(1).apply { layout = this@MonitorWhiteBalanceBiaxialLayout }
        )
        (binding.mainContainer as AlphaImageView).setOnTouchListener(
            WhiteBalanceTouchListener(2).apply { layout = this@MonitorWhiteBalanceBiaxialLayout }
        )
    }

    /**
     * Sizes of the panel or parent may have changed, so the translation is clamped again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clampTranslation()
    }

    /**
     * Disabling ends any drag in progress and saves its position.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            cancelDrag()
        }
    }

    /**
     * Hiding ends the drag before the visibility changes.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility != View.VISIBLE) {
            cancelDrag()
        }
        super.setVisibility(visibility)
    }

    /**
     * Besides the framework's handling, removes this layout's own posted long-press task.
     */
    override fun cancelLongPress() {
        super.cancelLongPress()
        longPressRunnable?.let(mainHandler::removeCallbacks)
        longPressRunnable = null
    }

    /**
     * Ends any drag, press or reset that is in progress. releaseUpdate records whether anything
     * was held, so isPendingUpdate is cleared once, and only in that case.
     */
    fun cancelDrag() {
        if (!this::binding.isInitialized) {
            return
        }
        var releaseUpdate = false
        if (resetPending) {
            resetPending = false
            releaseUpdate = true
        }
        if (activeView != null) {
            cancelLongPress()
            cancelPendingRunnable()
            activeView = null
            releaseUpdate = true
        }
        if (dragging) {
            dragging = false
            (binding.mainContainer as AlphaImageView).isPressed = false
            saveLayoutData()
        }
        if (releaseUpdate) {
            monitorController?.isPendingUpdate = false
        }
    }

    fun cancelPendingRunnable() {
        pendingRunnable?.let(mainHandler::removeCallbacks)
        pendingRunnable = null
        pendingView = null
    }

    /**
     * Returns true when the event belongs to this panel's press, so dispatchTouchEvent stops
     * there. A disabled panel never claims events.
     */
    fun handleTouchOnView(
        event: MotionEvent,
        view: View,
        action: Supplier,
        route: TouchDirection
    ): Boolean {
        if (!view.isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val insideView = event.x in view.x..(view.x + view.width) &&
                    event.y in view.y..(view.y + view.height)
                // The hit area is extended by one view size, on a side that depends on the route
                val nearRoute = when (route.ordinal) {
                    // Ordinal 0 extends downward to y+2h, 1 rightward to x+2w, 2 leftward from
                    // x−w, 3 upward from y−h. Example: a panel at x=100 with width 50 and ordinal
                    // 2 accepts x in 50..150.
                    0 -> event.x in view.x..(view.x + view.width) &&
                        event.y in view.y..(view.y + view.height + view.height)
                    1 -> event.x in view.x..(view.x + view.width + view.width) &&
                        event.y in view.y..(view.y + view.height)
                    2 -> event.x in (view.x - view.width)..(view.x + view.width) &&
                        event.y in view.y..(view.y + view.height)
                    3 -> event.x in view.x..(view.x + view.width) &&
                        event.y in (view.y - view.height)..(view.y + view.height)
                    else -> {
                        ErrorHandler.h()
                        return false
                    }
                }
                if (!insideView && !nearRoute) {
                    return false
                }
                // Brings the layout to the front, marks an update as pending, then replaces any
                // older long-press task with one posted 500 ms later for this view and action.
                bringToFront()
                monitorController?.isPendingUpdate = true
                activeView = view
                longPressTriggered = false
                cancelLongPress()
                val task = SwitchTask(7).apply {
                    firstArg = this@MonitorWhiteBalanceBiaxialLayout
                    secondArg = view
                    thirdArg = action
                }
                longPressRunnable = task
                mainHandler.postDelayed(task, 500L)
                return true
            }

            // Moves are swallowed only for the held panel; the finger may leave the panel without
            // ending the press.
            MotionEvent.ACTION_MOVE -> return activeView === view
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (activeView !== view) {
                    return false
                }
                val triggered = longPressTriggered
                cancelLongPress()
                // A release before the long press fired counts as a tap and runs the action once;
                // CANCEL never runs it.
                if (!triggered && event.actionMasked == MotionEvent.ACTION_UP) {
                    action.invoke()
                }
                cancelPendingRunnable()
                monitorController?.isPendingUpdate = false
                activeView = null
                longPressTriggered = false
                return true
            }
        }
        // Other actions, such as extra pointers, are not claimed.
        return false
    }

    /**
     * Example: with maxX 680, minY 48 and maxY 1320, a translation of (-20, 10) becomes (0, 48).
     */
    fun clampTranslation() {
        val bounds = translationBounds ?: return
        translationX = ClampUtil.clampFloat(translationX, 0f, bounds.maxX)
        translationY = ClampUtil.clampFloat(translationY, bounds.minY, bounds.maxY)
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun shrinkImageView(imageView: ImageView) {
            val drawable: Drawable = imageView.drawable ?: return
            val width = drawable.getIntrinsicWidth()
            val height = drawable.getIntrinsicHeight()
            if (width <= 0 || height <= 0) {
                return
            }
            val shrunkWidth = max(1, MediaUtils.roundFloatToInt(width * 0.625f))
            val shrunkHeight = max(1, MediaUtils.roundFloatToInt(height * 0.625f))
            val layoutParams = imageView.layoutParams
            layoutParams.width = shrunkWidth
            layoutParams.height = shrunkHeight
            imageView.layoutParams = layoutParams
        }
    }
}
