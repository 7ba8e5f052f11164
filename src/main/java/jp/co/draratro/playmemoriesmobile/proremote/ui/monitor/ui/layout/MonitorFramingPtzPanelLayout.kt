/*
 * Pan/tilt control panel with eight direction icons, a draggable circle acting as a joystick, and
 * a PTZ slider. Dragging the circle is handled in handleIconTouch. ACTION_DOWN records the start
 * point and disables the direction icons. Each ACTION_MOVE locks an axis, applies a dead zone
 * across it, clamps the offset to maxRadius and reports it, normalised, to the controller.
 * ACTION_UP or ACTION_CANCEL, or disabling the panel mid-drag, puts the circle back and reports
 * (0, 0). The callback is always cast to MonitorFramingLayout to reach its controller.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait

import unnamed.ActionDispatcher
import unnamed.ArrayUtils
import unnamed.CameraError
import unnamed.MonitorFramingPtzPanelBinding
import unnamed.DragDirection
import unnamed.FramingPtzCallback
import unnamed.FramingTouchListener
import unnamed.MonitorPanelBinding
import unnamed.ShutterType
import androidx.constraintlayout.widget.ConstraintSet

class MonitorFramingPtzPanelLayout : ConstraintLayout {
    /**
     * Set in onFinishInflate; every view getter below dereferences it, so none of them may run
     * before inflation finishes.
     */
    private lateinit var binding: MonitorFramingPtzPanelBinding

    private var dragging = false
    @JvmField var callback: FramingPtzCallback? = null

    /**
     * Set when a drag starts and cleared only by setEnabled(false), which then sends
     * onFramingPtzPanelDeactivate; releasing the circle leaves it set.
     */
    private var framingActive = false

    private val slider: MonitorSliderPartsPortrait
        get() = (binding.sliderParts as MonitorPanelBinding).secondary as MonitorSliderPartsPortrait
    /**
     * A new list is built on each access, in the same direction order as iconAreas: left, top,
     * right, bottom, then the four diagonals.
     */
    private val icons: List<AlphaImageViewLight>
        get() = ArrayUtils.asList(
            *arrayOf(
                binding.iconLeftImage as AlphaImageViewLight,
                binding.iconTopImage as AlphaImageViewLight,
                binding.iconRightImage as AlphaImageViewLight,
                binding.iconBottomImage as AlphaImageViewLight,
                binding.iconTopLeftImage as AlphaImageViewLight,
                binding.iconTopRightImage as AlphaImageViewLight,
                binding.iconBottomRightImage as AlphaImageViewLight,
                binding.iconBottomLeftImage as AlphaImageViewLight,
            )
        )
    private val circleIcon: AlphaView
        get() = binding.circleIcon as AlphaView
    private val circleIconArea: FrameLayout
        get() = binding.circleIconArea as FrameLayout
    private val iconAreas: List<FrameLayout>
        get() = ArrayUtils.asList(
            *arrayOf(
                iconLeft, iconTop, iconRight, iconBottom,
                iconTopLeft, iconTopRight, iconBottomRight, iconBottomLeft,
            )
        )
    private val iconLeft: FrameLayout
        get() = binding.iconLeftArea as FrameLayout
    private val iconRight: FrameLayout
        get() = binding.iconRightArea as FrameLayout
    private val iconTop: FrameLayout
        get() = binding.iconTopArea as FrameLayout
    private val iconBottom: FrameLayout
        get() = binding.iconBottomArea as FrameLayout
    private val iconTopLeft: FrameLayout
        get() = binding.iconTopLeftArea as FrameLayout
    private val iconTopRight: FrameLayout
        get() = binding.iconTopRightArea as FrameLayout
    private val iconBottomRight: FrameLayout
        get() = binding.iconBottomRightArea as FrameLayout
    private val iconBottomLeft: FrameLayout
        get() = binding.iconBottomLeftArea as FrameLayout

    /**
     * Half of the dimension, in whole pixels after integer division; for example, 201px gives 100.
     */
    private val maxRadius = (resources.getDimensionPixelSize(R.dimen.max_radius) / 2)
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragDirection = DragDirection.DEFAULT
    /**
     * Also half of its dimension, while a drag resizes the circle to the full dead_zone size.
     */
    private val deadZone = (resources.getDimensionPixelSize(R.dimen.dead_zone) / 2)

    /**
     * Disables or enables both the icon images and their touch areas, so a direction cannot be
     * tapped while the circle is dragged.
     */
    private fun setFramePositionIconEnable(enabled: Boolean) {
        for (icon in icons) {
            icon.setEnabled(enabled)
        }
        for (view in iconAreas) {
            view.setEnabled(enabled)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MonitorFramingPtzPanelBinding.bind(this)
        setup()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        slider.setEnabled(enabled)
        // The direction icons stay disabled while a drag is in progress, even when the panel is
        // enabled.
        setFramePositionIconEnable(enabled && !dragging)
        circleIcon.setEnabled(enabled)
        circleIconArea.setEnabled(enabled)
        if (!enabled && framingActive) {
            framingActive = false
            callback?.let { (it as MonitorFramingLayout).controller.onFramingPtzPanelDeactivate() }
        }
        // Ends a drag that is cut off by disabling. It repeats the ACTION_UP reset on
        // circleIconArea, the view that handleIconTouch moves, but leaves the direction icons
        // disabled.
        if (!enabled && dragging) {
            val params = circleIcon.layoutParams
            params.width = resources.getDimensionPixelSize(R.dimen.width_02f4)
            params.height = resources.getDimensionPixelSize(R.dimen.width_02f4)
            circleIcon.layoutParams = params
            circleIconArea.setTranslationX(0f)
            circleIconArea.setTranslationY(0f)
            callback?.let { (it as MonitorFramingLayout).controller.onFramingPtzPanelMove(0f, 0f) }
            dragDirection = DragDirection.DEFAULT
            dragging = false
            requestDisallowInterceptTouchEvent(false)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun setup() {
        // Each direction area carries its CameraError direction value as its view tag before the
        // touch listeners are attached.
        iconLeft.setTag(CameraError.LEFT)
        iconTop.setTag(CameraError.TOP)
        iconRight.setTag(CameraError.RIGHT)
        iconBottom.setTag(CameraError.BOTTOM)
        iconTopLeft.setTag(CameraError.TOP_LEFT)
        iconTopRight.setTag(CameraError.TOP_RIGHT)
        iconBottomRight.setTag(CameraError.BOTTOM_RIGHT)
        iconBottomLeft.setTag(CameraError.BOTTOM_LEFT)
        for (view in iconAreas) {
            view.setOnTouchListener(FramingTouchListener(this))
        }

        // Returning true consumes ACTION_DOWN, so the following move and up events of the gesture
        // are delivered to this listener.
        circleIconArea.setOnTouchListener { view, event ->
            handleIconTouch(this, view, event)
            true
        }

        slider.applySliderType(ShutterType.PTZ)

        val buttonParts: MonitorSliderParts = slider
        val buttonConstraints = ConstraintSet()
        buttonConstraints.clone(buttonParts)
        // In ConstraintSet terms, 6 is START, 7 is END and 0 is the parent, so both buttons are
        // tied start-to-start to the slider parts with a zero end margin.
        buttonConstraints.connect(buttonParts.minusButton.id, 6, 0, 6)
        buttonConstraints.setMargin(buttonParts.minusButton.id, 7, 0)
        buttonConstraints.connect(buttonParts.plusButton.id, 6, 0, 6)
        buttonConstraints.setMargin(buttonParts.plusButton.id, 7, 0)
        buttonConstraints.applyTo(buttonParts)

        val labelParts: MonitorSliderParts = slider
        val labelConstraints = ConstraintSet()
        labelConstraints.clone(labelParts)
        // Removes the END constraints of the value text and the centre label.
        labelConstraints.clear(labelParts.valueText.id, 7)
        labelConstraints.clear(labelParts.centerLabel.id, 7)
        labelConstraints.applyTo(labelParts)

        slider.setISliderCallback(ActionDispatcher(0, this))
    }

    fun setCallback(callback: FramingPtzCallback) { this.callback = callback }

    companion object {
        // アイコンのタッチイベントを処理する
        @JvmStatic
        fun handleIconTouch(panel: MonitorFramingPtzPanelLayout, view: View, event: MotionEvent) {
            val dragging = panel.dragging
            val deadZone = panel.deadZone
            val maxRadius = panel.maxRadius.toFloat()

            // Events other than ACTION_DOWN are ignored unless a drag is in progress, so a stray
            // move or up does nothing.
            if (dragging || event.getAction() == MotionEvent.ACTION_DOWN) {
                val action = event.getAction()
                if (action == MotionEvent.ACTION_DOWN) {
                    // A second ACTION_DOWN during a drag does not reset the start point.
                    if (!panel.dragging) {
                        panel.touchStartX = event.rawX
                        panel.touchStartY = event.rawY

                        val params = panel.circleIcon.getLayoutParams()
                        // While dragging, the circle takes the full dead_zone size; the release
                        // branch restores width_02f4.
                        params.width = panel.resources.getDimensionPixelSize(R.dimen.dead_zone)
                        params.height = panel.resources.getDimensionPixelSize(R.dimen.dead_zone)
                        panel.circleIcon.setLayoutParams(params)

                        panel.dragging = true
                        panel.framingActive = true
                        // Keeps parent views from taking the gesture over while the circle is
                        // dragged.
                        panel.requestDisallowInterceptTouchEvent(true)

                        panel.setFramePositionIconEnable(false)
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Raw screen coordinates are used because the circle itself is being
                    // translated; the offset is measured from the original touch point.
                    var dx = event.rawX - panel.touchStartX
                    var dy = event.rawY - panel.touchStartY

                    if (panel.dragDirection == DragDirection.DEFAULT) {
                        // The axis is locked only once dx or dy is positive, then held until
                        // release; for example, dx=12 and dy=-30 locks VERTICAL. A move with both
                        // offsets at zero or below leaves DEFAULT, and then no dead zone applies.
                        if (dx > 0 || dy > 0) {
                            panel.dragDirection = if (abs(dx) > abs(dy)) DragDirection.HORIZONTAL else DragDirection.VERTICAL
                        }
                    }

                    if (panel.dragDirection == DragDirection.HORIZONTAL) {
                        // 水平方向にドラッグ時、縦方向にデッドゾーンを適用
                        dy = if (abs(dy) < deadZone) 0f else { if (dy < 0) dy + deadZone else dy - deadZone }
                    } else if (panel.dragDirection == DragDirection.VERTICAL) {
                        // 垂直方向にドラッグ時、横方向にデッドゾーンを適用
                        dx = if (abs(dx) < deadZone) 0f else { if (dx < 0) dx + deadZone else dx - deadZone }
                    }

                    // 円の半径内に収まるように処理
                    val distance = sqrt(dx.pow(2) + dy.pow(2))
                    // For example, with maxRadius=100, (120, 160) is 200 away and becomes (60, 80)
                    // on the same angle; an axis that was exactly 0 stays 0.
                    if (distance > maxRadius) {
                        val angle = atan2(dy, dx)
                        dx = if (dx != 0f) maxRadius * cos(angle) else 0f
                        dy = if (dy != 0f) maxRadius * sin(angle) else 0f
                    }

                    view.setTranslationX(dx)
                    view.setTranslationY(dy)
                    // Because the offset is clamped to maxRadius, each reported component lies
                    // between -1 and 1.
                    panel.callback?.let { (it as MonitorFramingLayout).controller.onFramingPtzPanelMove(dx / maxRadius, dy / maxRadius) }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Restores the circle size, position and axis lock, reports (0, 0) and
                    // re-enables the direction icons; framingActive is left set.
                    val params = panel.circleIcon.getLayoutParams()
                    params.width = panel.resources.getDimensionPixelSize(R.dimen.width_02f4)
                    params.height = panel.resources.getDimensionPixelSize(R.dimen.width_02f4)
                    panel.circleIcon.setLayoutParams(params)

                    view.setTranslationX(0f)
                    view.setTranslationY(0f)
                    panel.callback?.let { (it as MonitorFramingLayout).controller.onFramingPtzPanelMove(0f, 0f) }
                    panel.dragDirection = DragDirection.DEFAULT
                    panel.dragging = false
                    panel.requestDisallowInterceptTouchEvent(false)

                    panel.setFramePositionIconEnable(true)
                }
            }
        }
    }
}
