/*
 * Declares the views that every account settings layout variant must supply: three container
 * areas, eight text views and four buttons. Subclasses bind these to their own inflated children.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Account Layout of Application Setting screen.
 */
abstract class AppSettingsAccountLayout : ConstraintLayout {
    /**
     * Both constructors pass their arguments straight to ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These containers group the other views.
     */
    abstract val subscriptionInfoArea: ConstraintLayout
    abstract val lowerLayout: ConstraintLayout
    abstract val buttonArea: ConstraintLayout

    /**
     * These text views show subscription and account state.
     */
    abstract val subscriptionLinkText: TextView
    abstract val subscriptionStatusText: TextView
    abstract val subscriptionUpdateDataText: TextView
    abstract val subscriptionGuideText: TextView
    abstract val subscriptionPlanText: TextView
    abstract val unregisterText: TextView
    abstract val unsupportedText: TextView
    abstract val sonyIdText: TextView

    /**
     * These buttons trigger the account actions.
     */
    abstract val myPageButton: Button
    abstract val updateButton: Button
    abstract val signInButton: Button
    abstract val signOutButton: Button
}
