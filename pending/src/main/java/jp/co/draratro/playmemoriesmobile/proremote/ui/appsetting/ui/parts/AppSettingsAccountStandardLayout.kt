/*
 * Exposes the child views of the standard account settings layout through the properties that
 * AppSettingsAccountLayout declares, mirroring the landscape variant with unsuffixed binding
 * names. onFinishInflate binds the inflated children, and every getter reads from that binding, so
 * reading any property beforehand fails.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts

import databinding.AppSettingsAccountStandardBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Account Layout of Application Setting screen for Standard UI.
 */
class AppSettingsAccountStandardLayout : AppSettingsAccountLayout {
    /**
     * Assigned only in onFinishInflate. Until then, any overridden getter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppSettingsAccountStandardBinding

    /**
     * This is the constructor the inflater uses for XML. Only these two constructors exist, so
     * creating this view always goes through an AttributeSet, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * bind must come after super and after the children are attached. If the standard XML lacks
     * any id referenced below, the generated binding throws here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AppSettingsAccountStandardBinding.bind(this)
    }

    /**
     * Each getter forwards to one field of the binding, fixed once bind has run.
     */
    override val subscriptionInfoArea: ConstraintLayout
        get() = binding.appsettingAccountSubscriptionInfoArea
    override val lowerLayout: ConstraintLayout
        get() = binding.appsettingAccountLowerLayout
    override val buttonArea: ConstraintLayout
        get() = binding.appsettingAccountButtonArea
    override val subscriptionLinkText: TextView
        get() = binding.appsettingAccountSubscriptionLinkText
    override val subscriptionStatusText: TextView
        get() = binding.appsettingAccountSubscriptionStatus
    override val subscriptionUpdateDataText: TextView
        get() = binding.appsettingAccountSubscriptionUpdateDate
    override val subscriptionPlanText: TextView
        get() = binding.appsettingAccountSubscriptionPlan
    override val subscriptionGuideText: TextView
        get() = binding.appsettingAccountSubscriptionGuideText
    override val unregisterText: TextView
        get() = binding.appsettingAccountUnregisterText
    override val unsupportedText: TextView
        get() = binding.appsettingAccountSubscriptionUnsupportedText
    override val sonyIdText: TextView
        get() = binding.appsettingAccountSonyIdText
    override val myPageButton: Button
        get() = binding.appsettingAccountMyPageButton
    override val updateButton: Button
        get() = binding.appsettingAccountUpdateButton
    override val signInButton: Button
        get() = binding.appsettingAccountSignInButton
    override val signOutButton: Button
        get() = binding.appsettingAccountSignOutButton
}
