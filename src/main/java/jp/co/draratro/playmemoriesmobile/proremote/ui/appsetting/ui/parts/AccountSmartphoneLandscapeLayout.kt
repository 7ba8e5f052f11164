/*
 * Binds the landscape smartphone variant of the account layout to its inflated children and
 * exposes them through the AccountLayout properties. When inflation finishes, onFinishInflate
 * creates the binding, clears the start margin of the subscription guide's anchor and aligns the
 * guide text to the end. Every property getter reads from that binding on each call, so none may
 * be used before onFinishInflate has run.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.AccountLayoutBinding
import unnamed.LayoutHolderA

class AccountSmartphoneLandscapeLayout : AccountLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Getters cast binding fields instead of caching views; reading one before the lateinit
     * binding is set throws UninitializedPropertyAccessException.
     */
    override val lowerLayout: ConstraintLayout
        get() = binding.layoutRoot as ConstraintLayout
    override val subscriptionInfoArea: ConstraintLayout
        get() = binding.headerLayout as ConstraintLayout
    override val subscriptionGuide: ViewGroup
        get() = (binding.headerHolder as LayoutHolderA).guideLayout
    override val subscriptionStatusText: TextView
        get() = binding.thirdTextView as TextView
    override val subscriptionPlanText: TextView
        get() = binding.secondTextView as TextView
    override val subscriptionUpdateDataText: TextView
        get() = binding.fifthTextView as TextView
    override val unsupportedText: TextView
        get() = binding.fourthTextView as TextView
    override val sonyIdText: TextView
        get() = (binding.titleView as TextView)
    override val unregisterText: TextView
        get() = binding.sixthTextView as TextView
    override val subscriptionGuideText: TextView
        get() = (binding.headerView as TextView)
    override val subscriptionLinkText: TextView
        get() = (binding.firstTextView as TextView)
    override val buttonArea: ConstraintLayout
        get() = binding.rootView as ConstraintLayout
    override val signInButton: Button
        get() = binding.secondButton as Button
    override val signOutButton: Button
        get() = binding.thirdButton as Button
    override val updateButton: Button
        get() = binding.footerHolder as Button
    override val myPageButton: Button
        get() = binding.firstButton as Button

    private lateinit var binding: AccountLayoutBinding

    /**
     * Child views exist only once inflation completes, so the binding is created here rather than
     * in a constructor, after super as View expects of overrides.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AccountLayoutBinding.bindAccountSmartphoneLandscape(this)
        val layoutHolder = binding.headerHolder as LayoutHolderA
        val anchor = layoutHolder.guideAnchor
        (anchor.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
        }.also {
            anchor.layoutParams = it
        }
        val subscriptionGuideView = layoutHolder.guideTextView
        subscriptionGuideView.apply {
            // Places the guide text against its end edge and centres it vertically within its own
            // bounds.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }
}
