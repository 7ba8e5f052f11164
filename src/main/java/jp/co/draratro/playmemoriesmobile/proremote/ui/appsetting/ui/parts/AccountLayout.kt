/*
 * Declares, as abstract properties, every view the account settings screen works with. Code can
 * then drive the sign-in, subscription and button widgets through one ConstraintLayout type, while
 * each concrete subclass decides which inflated child backs each property.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

abstract class AccountLayout : ConstraintLayout {

    /**
     * These constructors forward to ConstraintLayout's matching constructors, so subclasses can be
     * created in code or inflated from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    abstract val lowerLayout: ConstraintLayout
    abstract val subscriptionInfoArea: ConstraintLayout
    abstract val subscriptionGuide: ViewGroup
    abstract val subscriptionStatusText: TextView
    abstract val subscriptionPlanText: TextView
    abstract val subscriptionUpdateDataText: TextView
    abstract val unsupportedText: TextView
    abstract val sonyIdText: TextView
    abstract val unregisterText: TextView
    abstract val subscriptionGuideText: TextView
    abstract val subscriptionLinkText: TextView
    abstract val buttonArea: ConstraintLayout
    abstract val signInButton: Button
    abstract val signOutButton: Button
    abstract val updateButton: Button
    abstract val myPageButton: Button
}
