/*
 * Labelled on/off switch row: a function name text beside an AlphaSwitch, reached through a
 * binding made in onFinishInflate. Check state and listener go straight to the switch, and
 * enabling dims the label and disables both views. Two margin presets rewrite the bottom margins
 * of both views from dimension resources. No method guards the lateinit binding, so each must run
 * after inflation finishes.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import unnamed.MonitorControlPartsBinding
import unnamed.MonitorConstants

internal class MonitorCameraControlSwitch : ConstraintLayout {

    //region binding

    lateinit var binding: MonitorControlPartsBinding

    //endregion

    //region constructor

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    //endregion

    //region override

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MonitorControlPartsBinding.bindCameraControlSwitch(this)
    }

    override fun setEnabled(
        enabled: Boolean,
    ) {
        // The text gets both isEnabled and alpha (ALPHA_100 or ALPHA_40), while the switch only
        // gets isEnabled.
        super.setEnabled(enabled)
        functionNameText.also {
            it.isEnabled = enabled
            it.alpha = if (enabled) {
                MonitorConstants.ALPHA_100
            } else {
                MonitorConstants.ALPHA_40
            }
        }
        switchView.isEnabled = enabled
    }

    //endregion

    //region private

    private val functionNameText: StrokedTextView
        get() = binding.context as StrokedTextView

    private val switchView: AlphaSwitch
        get() = binding.secondary as AlphaSwitch

    //endregion

    //region public

    fun setChecked(
        checked: Boolean,
    ) {
        // If the state changes, the switch calls any listener set through
        // setOnCheckChangedListener.
        switchView.isChecked = checked
    }

    fun setFunctionName(
        text: CharSequence?,
    ) {
        functionNameText.text = text
    }

    fun setOnCheckChangedListener(
        listener: CompoundButton.OnCheckedChangeListener?,
    ) {
        // Passing null clears the listener.
        switchView.setOnCheckedChangeListener(listener)
    }

    /**
     * Compact and regular presets write the same two margins from different dimension resources,
     * and the last one called wins.
     */
    fun applyCompactMargins() {
        switchView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin_02a0)
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margin is applied.
                layoutParams = it
            }
        }
        functionNameText.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // The label's margin is set apart from the switch's, using its own dimension.
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin_029e)
                layoutParams = it
            }
        }
    }

    fun applyRegularMargins() {
        switchView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin_02a1)
                layoutParams = it
            }
        }
        functionNameText.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin_029f)
                layoutParams = it
            }
        }
    }

    //endregion

}
