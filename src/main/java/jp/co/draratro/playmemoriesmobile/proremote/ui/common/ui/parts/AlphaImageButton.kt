/*
 * Image button that dims only its drawable, through imageAlpha, and leaves the view alpha alone.
 * setEnabled and setPressed each store the new state in the superclass before they call
 * updateAlpha. That way the open method, which subclasses may replace, always sees the current
 * isEnabled and isPressed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import unnamed.AlphaValues

/**
 * ImageButton with dimmed image when disabled
 */
open class AlphaImageButton : AppCompatImageButton {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Disabled takes priority over pressed, so a pressed but disabled button still gets
     * halfChannel.
     */
    open fun updateAlpha() {
        if (isEnabled) {
            if (isPressed) {
                imageAlpha = AlphaValues.maxGainPercent
            } else {
                imageAlpha = AlphaValues.maxChannel
            }
        } else {
            imageAlpha = AlphaValues.halfChannel
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAlpha()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateAlpha()
    }
}
