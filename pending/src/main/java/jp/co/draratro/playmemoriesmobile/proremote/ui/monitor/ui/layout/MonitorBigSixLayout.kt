/*
 * Builds a panel of six camera-control buttons once inflation finishes. Each button is tagged with
 * its ControlButton, labelled, and wired to the shared callback. The tag is what every later
 * lookup goes by: selectedButton, findButtonByFunction and setAvailableFunction all find buttons
 * through it. All three need onFinishInflate to have filled buttons first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts

import unnamed.ControlButton
import unnamed.LayoutMonitorBigsixBinding
import unnamed.FunctionClickCallback

class MonitorBigSixLayout : ConstraintLayout {
    val binding = LayoutMonitorBigsixBinding.inflate(
        LayoutInflater.from(context), this)
    /**
     * Assigned only in onFinishInflate, so reading it earlier throws.
     */
    lateinit var buttons: List<MonitorCameraControlParts>
    var callback: FunctionClickCallback? = null

    /**
     * Null when no button is selected; if more than one is selected, the first in list order wins.
     */
    val selectedButton: ControlButton?
        get() = buttons.find { it.isSelected }?.let { it.tag as ControlButton }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // ボタンリスト作成とクリック時の処理登録
        buttons = arrayOf(
            binding.fpsButton.apply { tag = ControlButton.FPS },
            binding.gainButton.apply { tag = ControlButton.GAIN },
            binding.shutterButton.apply { tag = ControlButton.SHUTTER },
            binding.ndButton.apply { tag = ControlButton.ND },
            binding.gamutGammaButton.apply { tag = ControlButton.GAMUT_GAMMA },
            binding.wbButton.apply { tag = ControlButton.WB },
        ).filterNotNull()

        for (button in buttons) {
            button.setBackgroundResource(R.drawable.new_selector_black_rectangle)
            val type = button.tag as? ControlButton ?: continue
            button.text = type.getLabel(context)

            // callback is read at click time, so it can be set after inflation; while it is null,
            // clicks do nothing.
            button.setOnClickListener { callback?.onResult(type) }
            // True for FPS, GAIN and SHUTTER, false for the other three buttons.
            button.setBigSixLayout(type in listOf(ControlButton.FPS, ControlButton.GAIN, ControlButton.SHUTTER))
        }
    }

    fun findButtonByFunction(type: ControlButton?) = buttons.find { it.tag == type }

    fun setAvailableFunction(functionMap: Map<ControlButton, Boolean>) {
        for (button in buttons) {
            // Buttons whose tag is absent from the map keep their current state; for example, a
            // map of only ND to false touches only the ND button.
            val isEnable = functionMap[button.tag as ControlButton] ?: continue
            // True makes the button visible and marks the panel available. False marks the panel
            // unavailable and does not change visibility.
            if (isEnable) {
                button.visibility = View.VISIBLE
                button.setPanelAvailability(true)
            }
            else {
                button.setPanelAvailability(false)
            }
        }
    }
}
