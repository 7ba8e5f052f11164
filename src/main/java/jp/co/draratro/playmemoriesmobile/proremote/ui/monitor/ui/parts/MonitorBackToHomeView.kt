/*
 * Back-to-home button whose text and icon alpha track its enabled and pressed state. Both
 * setEnabled and setPressed call the framework first, then recompute both alphas from the new
 * state. The binding is made in onFinishInflate, and because the alpha methods read it, setEnabled
 * or setPressed must not be reached before then.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import unnamed.MonitorConstants
import unnamed.MonitorPartsBinding

internal class MonitorBackToHomeView : LinearLayout {

    //region binding

    lateinit var binding: MonitorPartsBinding

    //endregion

    //region constructor

    constructor(
        context: Context,
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    //endregion

    //region override

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MonitorPartsBinding.bindBackToHome(this)
    }

    override fun setEnabled(
        enabled: Boolean,
    ) {
        // super runs first so that isEnabled already holds the new value when the alphas are
        // recomputed.
        super.setEnabled(enabled)
        updateTextAlpha()
        updateImageAlpha()
    }

    override fun setPressed(
        pressed: Boolean,
    ) {
        super.setPressed(pressed)
        updateTextAlpha()
        updateImageAlpha()
    }

    //endregion

    //region alpha

    fun updateImageAlpha() {
        // Disabled wins over pressed: a disabled view that is pressed still gets ALPHA_40, an
        // enabled pressed one gets ALPHA_70, and otherwise the value is ALPHA_100.
        when {
            !isEnabled -> {
                (binding.fourth as AlphaImageViewLight).alpha = MonitorConstants.ALPHA_40
            }
            isPressed -> {
                (binding.fourth as AlphaImageViewLight).alpha = MonitorConstants.ALPHA_70
            }
            else -> {
                (binding.fourth as AlphaImageViewLight).alpha = MonitorConstants.ALPHA_100
            }
        }
    }

    fun updateTextAlpha() {
        // Same precedence as updateImageAlpha, applied to the text view.
        when {
            !isEnabled -> {
                (binding.third as StrokedTextView).alpha = MonitorConstants.ALPHA_40
            }
            isPressed -> {
                (binding.third as StrokedTextView).alpha = MonitorConstants.ALPHA_70
            }
            else -> {
                (binding.third as StrokedTextView).alpha = MonitorConstants.ALPHA_100
            }
        }
    }

    //endregion

}
