/*
 * Wraps a two-image playback control whose image views come from MonitorControlPartsBinding, which
 * is bound once the layout has been inflated. The enabled and pressed states of the whole group
 * are copied to both images, so they always change together. binding is lateinit, so the getters
 * and state overrides throw if they run before onFinishInflate.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import unnamed.MonitorControlPartsBinding

open class MonitorVericPlayBackButtonParts : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context) : super(context) {}

    lateinit var binding: MonitorControlPartsBinding

    /**
     * Marked final, so subclasses of this open class cannot override it and leave binding unset.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MonitorControlPartsBinding.bindPlayBackButtons(this)
    }

    /**
     * binding.secondary is taken as the step image; the hard cast throws if that view has another
     * type.
     */
    fun getStepImageView(): AlphaImageViewLight {
        return binding.secondary as AlphaImageViewLight
    }

    fun setStepImageViewImageResource(resId: Int) {
        getStepImageView().setImageResource(resId)
    }

    /**
     * binding.context is taken as the second step image and cast the same way.
     */
    fun getStepSecImageView(): AlphaImageViewLight {
        return binding.context as AlphaImageViewLight
    }

    fun setStepSecImageViewImageResource(resId: Int) {
        getStepSecImageView().setImageResource(resId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getStepImageView().isEnabled = enabled
        getStepSecImageView().isEnabled = enabled
    }

    /**
     * Mirrors the pressed state onto both images, as setEnabled does for the enabled state.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        getStepImageView().isPressed = pressed
        getStepSecImageView().isPressed = pressed
    }
}
