/*
 * Select button that shows a function name and a button caption, bound once inflation finishes.
 * The text setters and setEnabled skip their view work while the binding is uninitialized, so
 * earlier calls are dropped rather than stored or thrown on. Callers must repeat those calls
 * afterward for them to take effect.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import unnamed.MonitorConstants
import unnamed.MonitorPartsBinding

internal class MonitorCameraControlSelectButton : ConstraintLayout {

    //region binding

    lateinit var binding: MonitorPartsBinding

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
        binding = MonitorPartsBinding.bindCameraControlSelect(this)
    }

    /**
     * Only forwards to the framework; selection changes no alpha here.
     */
    override fun setSelected(
        selected: Boolean,
    ) {
        super.setSelected(selected)
    }

    override fun setEnabled(
        enabled: Boolean,
    ) {
        super.setEnabled(enabled)
        // If this runs before onFinishInflate, the framework state still changes above, but the
        // text alphas are not touched.
        if (!::binding.isInitialized) return
        // Both texts dim together, with ALPHA_100 when enabled and ALPHA_40 when disabled.
        functionNameText.alpha =
            if (enabled) MonitorConstants.ALPHA_100 else MonitorConstants.ALPHA_40
        selectButtonText.alpha =
            if (enabled) MonitorConstants.ALPHA_100 else MonitorConstants.ALPHA_40
    }

    //endregion

    //region private

    private val functionNameText: StrokedTextView
        get() = binding.second as StrokedTextView

    private val selectButtonBody: LinearLayout
        get() = binding.fourth as LinearLayout

    private val selectButtonText: StrokedTextView
        get() = binding.third as StrokedTextView

    //endregion

    //region public

    fun setButtonText(
        buttonText: String,
    ) {
        if (!::binding.isInitialized) return
        selectButtonText.text = buttonText
    }

    fun setFunctionName(
        functionName: String,
    ) {
        if (!::binding.isInitialized) return
        functionNameText.text = functionName
    }

    //endregion

}
