/*
 * Plain view whose alpha follows its enabled state. setEnabled stores the state in the superclass,
 * then reads isEnabled back and chooses the full or low scale from AlphaValues.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.AlphaValues

/**
 * View with reduced alpha when disabled
 */
class AlphaView : View {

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
