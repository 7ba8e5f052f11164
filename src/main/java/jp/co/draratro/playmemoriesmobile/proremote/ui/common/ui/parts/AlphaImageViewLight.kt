/*
 * Variant of AlphaImageView that keeps the parent's attribute reading and state overrides and
 * replaces only updateImageAlpha.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import unnamed.AlphaValues

/**
 * Light enabled state ImageView with dimmed image when disabled
 */
class AlphaImageViewLight : AlphaImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun updateImageAlpha() {
        if (isEnabled) {
            imageAlpha = if (isPressed && pressedAlpha) {
                AlphaValues.maxGainPercent
            } else {
                AlphaValues.maxChannel
            }
        } else {
            // Disabled images use lowChannel instead of the parent's halfChannel. The enabled
            // branch, including the pressedAlpha check, is the same as the parent's.
            imageAlpha = AlphaValues.lowChannel
        }
    }
}
