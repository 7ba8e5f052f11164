/*
 * Drives a vertical picker bar for an ND filter value: a scale of marks built from ndStopList
 * slides under a fixed pointer, and the bar reports the chosen value when a touch ends.
 * updateValueRange rebuilds the marks and fills highlightPositions, which setCurrentValue,
 * performFeedback and findNearestIndex then read to decide highlighting and vibration. The range
 * must therefore be rebuilt after ndStopList, ndStep, topValue or bottomValue change.
 * setCurrentValue moves the scale to the camera's value only while no touch is active.
 * onTouchCancelled turns the touched value into a step on the grid and sends it out, in a form
 * picked by the mode flags.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor
import unnamed.ContextColors as ColorResolver
import unnamed.MonitorPickerBarLayoutBinding
import unnamed.PermissionUtils
import unnamed.FocusValueEntry as ScaleMarker
import unnamed.VibrationAndNetUtils
import unnamed.VibrationLevel
import kotlin.math.abs

class MonitorNDPickerBarLayout : MonitorPickerBarLayout {
    /**
     * shouldCancelOnDisable returns this flag, and it also shows or hides both chevron icons.
     * Together with isNdSwitchingModeStep, it decides whether a finished touch is sent as a fixed
     * level.
     */
    private var isNdBarClickOn: Boolean = false
    /**
     * Only swaps the value text for the nd_clear string in setCurrentValue; the scale still moves
     * to the value.
     */
    private var isNdClearOn: Boolean = false
    /**
     * When true, updateValueRange draws no minor marks, and onTouchCancelled sends a fixed level
     * instead of a bar selection while no pointer is active.
     */
    private var isNdSwitchingModeStep: Boolean = false
    /**
     * Sets the major-mark spacing (every 6th stop instead of every 4th) and is passed to
     * PermissionUtils.formatBarValue for every label.
     */
    private var isOpticalDensityFormat: Boolean = false
    /**
     * Grid spacing that onTouchCancelled snaps to, counted from bottomValue; 0 turns snapping off.
     */
    var ndStep: Long = 0L
    /**
     * Scale stops in drawing order. updateValueRange needs at least two of them and reads the
     * first two to judge how crowded the scale is.
     */
    var ndStopList: List<ScaleMarker> = emptyList()

    private lateinit var binding: MonitorPickerBarLayoutBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val ndBarClickBottomIcon: ImageView
        get() = binding.ndBarClickBottomIcon

    private val ndBarClickTopIcon: ImageView
        get() = binding.ndBarClickTopIcon

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created only here, so the icon getters throw if they are used before
        // inflation finishes.
        binding = MonitorPickerBarLayoutBinding.bind(this)
    }

    override fun getType(): AdvancedFocusBarType = AdvancedFocusBarType.Nd
    override fun shouldCancelOnDisable(): Boolean = isNdBarClickOn

    override fun setCurrentValue(value: Long) {
        // While the user drags, camera updates are ignored so the scale stays where the touch put
        // it.
        if (!isPointerActive()) {
            currentValue = value.toInt()
            if (isNdClearOn) {
                valueText.text = context.getString(R.string.nd_clear)
            } else {
                valueText.text = formatValue(currentValue.toDouble())
            }
            // The scale is positioned when the range is non-empty or the value is invalid. An
            // empty range (top <= bottom) with a valid value instead removes all marks, the same
            // case in which updateValueRange returns early.
            if (topValue > bottomValue || currentValue == invalidValue) {
                barOffset = valueToOffset(currentValue)
                // The scale, not the pointer, moves: its translationY follows the value's offset.
                scaleLayout.translationY = barOffset
                scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl())
                val isWithinThreshold = isHighlightedAt(barOffset)
                setViewHighlight(isWithinThreshold)
            } else {
                // Clearing highlightPositions here also makes findNearestIndex return -1 until
                // updateValueRange runs again.
                highlightPositions.clear()
                scaleLayout.clearMarks()
                setViewHighlight(false)
            }
        }
    }

    fun setNdBarClick(isNdBarClickOn: Boolean) {
        this.isNdBarClickOn = isNdBarClickOn
        // Both chevrons follow the flag; setViewHighlight changes only their image and tint, not
        // their visibility.
        ndBarClickTopIcon.visibility = if (isNdBarClickOn) View.VISIBLE else View.GONE
        ndBarClickBottomIcon.visibility = if (isNdBarClickOn) View.VISIBLE else View.GONE
    }

    fun setNdClear(isNdClearOn: Boolean) {
        this.isNdClearOn = isNdClearOn
    }

    fun setNdSwitchingMode(isNdSwitchingModeStep: Boolean) {
        this.isNdSwitchingModeStep = isNdSwitchingModeStep
    }

    fun setOpticalDensity(isOpticalDensityFormat: Boolean) {
        this.isOpticalDensityFormat = isOpticalDensityFormat
    }

    override fun setViewHighlight(isHighlight: Boolean) {
        super.setViewHighlight(isHighlight)
        if (isHighlight) {
            ndBarClickTopIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.filters_av_ic_chevron_up, null)
            )
            ndBarClickBottomIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.filters_av_ic_chevron_up, null)
            )
            // The tint depends on backgroundColor. For any other color the method returns, and the
            // icons keep the up chevron with whatever tint they had before.
            when (backgroundColor) {
                MonitorBarBackgroundColor.DARK_GREY, MonitorBarBackgroundColor.BLACK -> {
                    ndBarClickTopIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd40))
                    ndBarClickBottomIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd40))
                }
                MonitorBarBackgroundColor.LIGHT_GREY -> {
                    ndBarClickTopIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd50))
                    ndBarClickBottomIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd50))
                }
                MonitorBarBackgroundColor.WHITE -> {
                    ndBarClickTopIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd70))
                    ndBarClickBottomIcon.setColorFilter(ColorResolver.getColor(context, R.color.highlightNd70))
                }
                else -> return
            }
        } else {
            ndBarClickTopIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.filters_av_ic_chevron_down, null)
            )
            // Clearing the filter restores the drawable's own colors after a highlighted tint.
            ndBarClickTopIcon.setColorFilter(null)
            ndBarClickBottomIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.filters_av_ic_chevron_down, null)
            )
            ndBarClickBottomIcon.setColorFilter(null)
        }
    }

    override fun performFeedback(isMoving: Boolean) {
        if (isMoving) {
            // While moving, every change from the value at the start of the move gives a strong
            // pulse.
            if (beforeMoveValue != currentValue) {
                VibrationAndNetUtils.vibratePredefined(context, VibrationLevel.STRONG)
            }
        } else {
            // On stop, a weak pulse needs three things: the value sits on a mark, that mark's
            // index differs from the one at the start of the move, and the value is at least
            // highlightThreshold away from both minValue and maxValue. Landing on either end
            // therefore gives no weak pulse.
            val isWithinThreshold = isHighlightedAt(valueToOffset(currentValue))
            val beforeHighlightIndex = findNearestIndex(valueToOffset(beforeMoveValue))
            val afterHighlightIndex = findNearestIndex(valueToOffset(currentValue))
            if (isWithinThreshold && beforeHighlightIndex != afterHighlightIndex && highlightThreshold <= abs(
                    valueToOffset(
                        maxValue
                    ) - valueToOffset(currentValue)
                ) && highlightThreshold <= abs(valueToOffset(minValue) - valueToOffset(currentValue))
            ) {
                VibrationAndNetUtils.vibratePredefined(context, VibrationLevel.WEAK)
            }
        }
    }

    override fun updateValueRange() {
        if (highlightPositions.isNotEmpty()) {
            highlightPositions.clear()
        }
        scaleLayout.clearMarks()
        // Nothing is drawn for an empty range with a valid value; marks and highlightPositions
        // stay cleared.
        if (topValue <= bottomValue && currentValue != invalidValue) {
            return
        }
        // At least two stops are needed because ndStopList[0] and ndStopList[1] are read below.
        if (ndStopList.size <= 1) {
            return
        }
        scaleLayout.setBarPosition(barPosition)
        var prevLabelPosition = 0f
        var lastDensePosition = 0f
        var densePosition = 0f
        if (ndStopList.isNotEmpty()) {
            val maxLabel = PermissionUtils.formatBarValue(
                topValue.toLong(),
                ndStep,
                topValue.toLong(),
                bottomValue.toLong(),
                isOpticalDensityFormat,
                ndStopList
            )
            // When isReversed, positions are negated so the scale runs the other way; every mark
            // below follows the same rule.
            val visibleMaxValue = if (isReversed) -positionFromValue(topValue) else positionFromValue(
                topValue
            )
            // Both end labels are added as major marks whatever their spacing, and both go into
            // highlightPositions.
            scaleLayout.addMark(visibleMaxValue, maxLabel, true, 1)
            highlightPositions.add(visibleMaxValue)
            // Inner marks are kept clear of the top label (prevLabelPosition) and of the bottom
            // label (densePosition). lastDensePosition tracks the last labelled mark and starts at
            // the bottom label.
            prevLabelPosition = visibleMaxValue

            val minLabel = PermissionUtils.formatBarValue(
                bottomValue.toLong(),
                ndStep,
                topValue.toLong(),
                bottomValue.toLong(),
                isOpticalDensityFormat,
                ndStopList
            )
            val visibleMinValue = if (isReversed) -positionFromValue(bottomValue) else positionFromValue(
                bottomValue
            )
            scaleLayout.addMark(visibleMinValue, minLabel, true, 1)
            highlightPositions.add(visibleMinValue)
            densePosition = visibleMinValue
            lastDensePosition = visibleMinValue
        }

        // 目盛りの間隔が狭い場合は主目盛りのみ描画する
        val isCompressedScale =
            abs(positionFromValue(ndStopList[0].value.toInt()) - positionFromValue(ndStopList[1].value.toInt())) <= pickerMinWidth
        // A label on a major mark needs more than one text height of distance from the last
        // labelled mark.
        val requiredDistance = scaleLayout.textViewHeight

        // Order matters: label spacing is checked against the previous labelled mark, so the
        // list's order decides which major marks keep their text.
        ndStopList.forEachIndexed { index, scaleMarker ->
            val isMajorMarker = if (isOpticalDensityFormat) index % 6 == 0 else index % 4 == 0
            // Major marks are every 4th index (0, 4, 8, …), or every 6th in optical density
            // format. When the first two stops are within pickerMinWidth, only these are drawn.
            if (isCompressedScale && !isMajorMarker) return@forEachIndexed

            // Stops equal to topValue or bottomValue are skipped because the end labels already
            // mark them.
            if (scaleMarker.value < topValue && scaleMarker.value > bottomValue) {
                val markerPosition = if (isReversed) {
                    -positionFromValue(scaleMarker.value.toInt())
                } else {
                    positionFromValue(scaleMarker.value.toInt())
                }

                // Example: textViewHeight 20 and pickerLabelHeight 10 give 15, so a stop 12 px
                // from an end label is dropped.
                val threshold = scaleLayout.textViewHeight / 2.0f + pickerLabelHeight / 2.0f

                if (abs(markerPosition - prevLabelPosition) <= threshold ||
                    abs(markerPosition - densePosition) <= threshold
                ) return@forEachIndexed

                if (isMajorMarker) {
                    val isSafeFromLastDense = abs(markerPosition - lastDensePosition) > requiredDistance
                    // A major mark too close to the last labelled one is still drawn and
                    // highlighted, but with an empty label, and it does not move
                    // lastDensePosition.
                    val labelText = if (isSafeFromLastDense) scaleMarker.label else ""

                    if (isSafeFromLastDense) {
                        lastDensePosition = markerPosition
                    }
                    scaleLayout.addMark(markerPosition, labelText, false, 1)
                    highlightPositions.add(markerPosition)
                } else {
                    // Minor marks (style 2, unlabelled) are left out in switching-mode step, so
                    // they are neither drawn nor used for highlighting.
                    if (!isNdSwitchingModeStep) {
                        scaleLayout.addMark(markerPosition, "", false, 2)
                        highlightPositions.add(markerPosition)
                    }
                }
            }
        }
    }

    /**
     * Returns the first index in highlightPositions within highlightThreshold of the offset, which
     * is not necessarily the closest one, or -1 if there is none. The offset is negated before the
     * test, so an offset of -40 matches a mark stored at 40. performFeedback compares two results
     * to see whether the mark changed.
     */
    fun findNearestIndex(currentPosition: Float): Int {
        for ((index, position) in highlightPositions.withIndex()) {
            if (highlightThreshold > abs(-currentPosition - position as Float)) {
                return index
            }
        }
        return -1
    }

    override fun isInvertedBackground(): Boolean = true

    /**
     * -1 marks a value the camera cannot report; formatValue and setCurrentValue check for it.
     */
    override fun getInvalidValue(): Int = -1

    override fun formatValue(value: Double): String {
        // The test reads currentValue, not the argument, so while the current value is invalid
        // every call returns the unavailable text.
        return when (currentValue) {
            invalidValue -> resources.getString(R.string.value_unavailable)
            else -> PermissionUtils.formatBarValue(
                value.toLong(),
                ndStep,
                topValue.toLong(),
                bottomValue.toLong(),
                isOpticalDensityFormat,
                ndStopList
            )
        }
    }

    /**
     * Nothing is sent on release; the value goes out from onTouchCancelled.
     */
    override fun onTouchReleased() {}

    /**
     * Clamps the value to bottom..top and then snaps it to the ndStep grid measured from
     * bottomValue, which topValue ends. With ndStep 0, the value is only clamped.
     */
    override fun onTouchCancelled() {
        // These local copies keep currentValue and ndStep fixed for the whole computation.
        val currentValue = currentValue.toLong()
        val ndStep = ndStep
        var roundedValue = currentValue

        // 範囲内に収め、ndStep 単位で最も近い値に丸める
        roundedValue = if (topValue < currentValue) {
            topValue.toLong()
        } else if (bottomValue > currentValue) {
            bottomValue.toLong()
        } else if (ndStep == 0L) {
            currentValue
        } else {
            // Example: bottom 0, top 10, ndStep 3 and value 8 give step 6, lower 6 and upper 9; 8
            // is 1 from 9, so the result is 9. Value 10 gives lower 9 and upper capped at 10, so
            // the result is 10. Ties go to upper: ndStep 2 and value 5 give 6.
            val step = ((currentValue - bottomValue) / ndStep) * ndStep
            val lower = bottomValue + step
            // Capping at topValue lets a last step shorter than ndStep still reach the top.
            val upper = minOf(lower + ndStep, topValue.toLong())
            if (abs(currentValue - lower) >= abs(currentValue - upper)) upper else lower
        }

        // A bar selection is sent while the pointer is active, or when both bar-click and
        // switching-step modes are off. Otherwise the value is sent as a fixed level.
        if (isPointerActive() || (!isNdBarClickOn && !isNdSwitchingModeStep)) {
            touchHandler.onBarSelected(roundedValue.toInt(), AdvancedFocusBarType.Nd)
        } else {
            touchHandler.onLevelFixed(roundedValue.toInt())
        }
    }
}
