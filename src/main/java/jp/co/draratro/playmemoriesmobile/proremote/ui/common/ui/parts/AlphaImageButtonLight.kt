/*
 * Variant of AlphaImageButton that overrides only updateAlpha. The inherited setEnabled and
 * setPressed still call it after each state change.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import unnamed.AlphaValues

/**
 * Light enabled state ImageButton with dimmed image when disabled
 */
class AlphaImageButtonLight : AlphaImageButton {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun updateAlpha() {
        if (isEnabled) {
            if (isPressed) {
                imageAlpha = AlphaValues.maxGainPercent
            } else {
                imageAlpha = AlphaValues.maxChannel
            }
        } else {
            // This disabled branch is the only difference from the parent, which uses halfChannel
            // here.
            imageAlpha = AlphaValues.lowChannel
        }
    }

}
