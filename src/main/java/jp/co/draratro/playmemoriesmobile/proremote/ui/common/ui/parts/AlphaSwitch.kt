/*
 * Switch that sets its view alpha to the full or low scale from AlphaValues whenever setEnabled
 * runs. It reads isEnabled only after the superclass has stored the new state. The class is open,
 * so subclasses inherit this behavior.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import unnamed.AlphaValues

/**
 * Switch with reduced alpha when disabled
 */
open class AlphaSwitch : SwitchCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            alpha = AlphaValues.scaleFull
        } else {
            alpha = AlphaValues.scaleLow
        }
    }
}
