/*
 * Image view that dims its drawable through imageAlpha according to its enabled and pressed state.
 * Each constructor builds the superclass first, then reads the pressedAlpha flag from styled
 * attributes. The setEnabled and setPressed overrides push the new state to the superclass before
 * they call updateImageAlpha.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.AlphaValues
import unnamed.StyleableAttrs

/**
 * ImageView with dimmed image when disabled
 */
open class AlphaImageView : AppCompatImageView {

    /**
     * When false, pressing leaves the image at maxChannel. It defaults to true here, and also when
     * the attribute is absent from the styled attributes.
     */
    var pressedAlpha = true

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyledAttributes(context, attrs, defStyleAttr)
    }

    constructor(context: Context) : super(context, null) {
        readStyledAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readStyledAttributes(context, attrs, 0)
    }

    fun readStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.alphaImageView, defStyleAttr, 0)
        try {
            // Index 0 is the first attribute in StyleableAttrs.alphaImageView. The recycle call in
            // finally releases the typed array even if reading throws.
            pressedAlpha = a.getBoolean(0, true)
        } finally {
            a.recycle()
        }
    }

    open fun updateImageAlpha() {
        if (isEnabled) {
            imageAlpha = if (isPressed && pressedAlpha) {
                AlphaValues.maxGainPercent
            } else {
                AlphaValues.maxChannel
            }
        } else {
            imageAlpha = AlphaValues.halfChannel
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateImageAlpha()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateImageAlpha()
    }
}
