/*
 * Check box whose whole view alpha follows its enabled state. setEnabled first stores the new
 * state in the superclass. It then calls updateAlpha, which reads isEnabled back and picks the
 * full or low scale from AlphaValues.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import unnamed.AlphaValues

/**
 * Checkbox with reduced alpha when disabled
 */
class AlphaCheckBox : AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun updateAlpha() {
        if (isEnabled) {
            alpha = AlphaValues.scaleFull
        } else {
            alpha = AlphaValues.scaleLow
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAlpha()
    }
}
