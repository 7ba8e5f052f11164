/*
 * Moves a marker along a vertical zoom meter bar based on a value and a distance unit. onLayout
 * computes the usable track length from the bar height, then reapplies the last unit and value. A
 * value is stored first so that a call made before layout, when trackLength is still 0, is
 * corrected on the next layout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.R

import unnamed.DistanceUnit
import unnamed.ErrorHandler
import unnamed.MonitorZoomMeterBinding

class MonitorZoomMeterBarLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var binding: MonitorZoomMeterBinding
    var currentValue: Int = 0
    var trackLength: Float = 0f
    var unit: DistanceUnit = DistanceUnit.MILLIMETRE

    private val marker: View
        get() = binding.target as View

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MonitorZoomMeterBinding.bind(this)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: height 400, marker size 20 and padding 10 give 400 − 80 − 10 = 310.
        trackLength = height -
            context.resources.getDimension(R.dimen.monitor_zoom_meter_marker_size) * 4f -
            context.resources.getDimension(R.dimen.monitor_zoom_meter_bar_padding)
        updateMarkerPosition(unit, currentValue)
    }

    fun updateMarkerPosition(distanceUnit: DistanceUnit, value: Int) {
        if (distanceUnit != unit) {
            unit = distanceUnit
        }
        if (value != currentValue) {
            currentValue = value
        }
        // Ordinals 0 and 2 scale by 99 and ordinal 1 by 100. A value of 0 puts the marker at the
        // bottom of the track and a full-scale value puts it at the top. Example: ordinal 0 with
        // value 33 gives 0.667, so y ≈ 207 on a 310 track.
        val percent = when (distanceUnit.ordinal) {
            0 -> 1f - value.toFloat() / 99f
            1 -> 1f - value.toFloat() / 100f
            2 -> 1f - value.toFloat() / 99f
            else -> {
                ErrorHandler.h()
                return
            }
        }
        marker.y = trackLength * percent
    }
}
