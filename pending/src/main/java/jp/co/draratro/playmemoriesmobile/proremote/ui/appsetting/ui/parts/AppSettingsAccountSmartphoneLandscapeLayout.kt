/*
 * Exposes the child views of the smartphone landscape account settings layout through the
 * properties that AppSettingsAccountLayout declares. Code working with the base type can fill in
 * subscription details and wire up buttons without knowing which variant was inflated.
 * onFinishInflate creates the generated binding once the children exist, and every overridden
 * getter reads from it, so none of the properties may be read before inflation finishes. Each
 * property maps to exactly one child whose binding name ends in SmartphoneLandscape.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts

import databinding.AppSettingsAccountSmartphoneLandscapeBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Account Layout of Application Setting screen for Smartphone Landscape UI.
 */
class AppSettingsAccountSmartphoneLandscapeLayout : AppSettingsAccountLayout {
    /**
     * This is lateinit because the children only exist after inflation. Reading any overridden
     * property before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppSettingsAccountSmartphoneLandscapeBinding

    /**
     * The layout inflater calls this two-argument form when the class is named in XML. attrs may
     * be null and is passed unchanged to the base class.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * bind looks up this view's children by id. A generated view binding throws if a required
     * child is missing, so the landscape XML must contain every id used below.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AppSettingsAccountSmartphoneLandscapeBinding.bind(this)
    }

    /**
     * These getters store nothing of their own. Each access returns the view reference the binding
     * captured when bind ran, so repeated reads give the same instance.
     */
    override val subscriptionInfoArea: ConstraintLayout
        get() = binding.appsettingAccountSubscriptionInfoAreaSmartphoneLandscape
    override val lowerLayout: ConstraintLayout
        get() = binding.appsettingAccountLowerLayoutSmartphoneLandscape
    override val buttonArea: ConstraintLayout
        get() = binding.appsettingAccountButtonAreaSmartphoneLandscape
    override val subscriptionLinkText: TextView
        get() = binding.appsettingAccountSubscriptionLinkTextSmartphoneLandscape
    override val subscriptionStatusText: TextView
        get() = binding.appsettingAccountSubscriptionStatusSmartphoneLandscape
    override val subscriptionUpdateDataText: TextView
        get() = binding.appsettingAccountSubscriptionUpdateDateSmartphoneLandscape
    override val subscriptionGuideText: TextView
        get() = binding.appsettingAccountSubscriptionGuideTextSmartphoneLandscape
    override val subscriptionPlanText: TextView
        get() = binding.appsettingAccountSubscriptionPlanSmartphoneLandscape
    override val unregisterText: TextView
        get() = binding.appsettingAccountUnregisterTextSmartphoneLandscape
    override val unsupportedText: TextView
        get() = binding.appsettingAccountSubscriptionUnsupportedTextSmartphoneLandscape
    override val sonyIdText: TextView
        get() = binding.appsettingAccountSonyIdTextSmartphoneLandscape
    override val myPageButton: Button
        get() = binding.appsettingAccountMyPageButtonSmartphoneLandscape
    override val updateButton: Button
        get() = binding.appsettingAccountUpdateButtonSmartphoneLandscape
    override val signInButton: Button
        get() = binding.appsettingAccountSignInButtonSmartphoneLandscape
    override val signOutButton: Button
        get() = binding.appsettingAccountSignOutButtonSmartphoneLandscape
}
