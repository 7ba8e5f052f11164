package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts

import unnamed.ControlButton
import unnamed.ControlClickListener
import unnamed.ControlRow
import unnamed.LayoutMonitorBigsixBinding
import unnamed.ResultCallback7

class MonitorBigSixLayout : ConstraintLayout {
    val binding = LayoutMonitorBigsixBinding.inflate(
        LayoutInflater.from(context), this)
    /**
     * Filled in onFinishInflate. selectedButton and the lookup methods throw if used before that.
     */
    lateinit var buttons: List<MonitorCameraControlParts>
    var callback: ResultCallback7? = null

    /**
     * Null when no panel is selected. If several are selected, the first in list order wins.
     */
    val selectedButton: ControlButton?
        get() = buttons.find { it.isPanelSelected }?.let { it.tag as ControlButton }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // ボタンリスト作成とクリック時の処理登録
        buttons = arrayOf(
            ((binding.config as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.FPS },
            ((binding.nativeBridge as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.GAIN },
            ((binding.nativeCallController as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.SHUTTER },
            ((binding.nativeClient as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.ND },
            ((binding.darkMode as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.GAMUT_GAMMA },
            ((binding.agreementId as ControlRow).parts as MonitorCameraControlParts).apply { tag = ControlButton.WB },
        ).filterNotNull()

        for (button in buttons) {
            button.setBackgroundResource(R.drawable.new_selector_black_rectangle)
            // Buttons without a ControlButton tag keep the background but get no label, listener
            // or style.
            val type = button.tag as? ControlButton ?: continue
            button.text = type.label(context)

            button.setOnClickListener(ControlClickListener(this, type))
            // Only FPS, GAIN and SHUTTER get the big-six setting.
            button.setBigSixLayout(type in listOf(ControlButton.FPS, ControlButton.GAIN, ControlButton.SHUTTER))
        }
    }

    /**
     * Returns null when no button carries the given tag.
     */
    fun findButtonByFunction(type: ControlButton?) = buttons.find { it.tag == type }

    fun setAvailableFunction(functionMap: Map<ControlButton, Boolean>) {
        for (button in buttons) {
            // Functions missing from the map leave the button unchanged. The cast throws for a
            // button whose tag is not a ControlButton.
            val isEnable = functionMap[button.tag as ControlButton] ?: continue
            // True only makes the button visible. False marks the panel unavailable and does not
            // change visibility.
            if (isEnable) {
                button.visibility = View.VISIBLE
            }
            else {
                button.setPanelAvailability(false)
            }
        }
    }
}
