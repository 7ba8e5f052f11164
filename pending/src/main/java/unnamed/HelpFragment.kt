/*
 * Inflates the help layout, checks that a fixed chain of required views exists, and keeps the root
 * plus the app name, manual link and license link in a BindingHolder. onStart and onViewCreated
 * read those views through the binding, so both depend on onCreateView having returned a view.
 * onViewCreated sets the app name and turns each link label into styled span text through the
 * SpanStyler helpers. If a required view is missing, onCreateView reports its resource name
 * through ErrorHandler.fail and returns null. onDestroyView clears the binding.
 */
package unnamed

import jp.co.draratro.playmemoriesmobile.proremote.R
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

class HelpFragment : SpanStyler() {

    /**
     * Set only when onCreateView finds every required view. It is null before that and after
     * onDestroyView, and later callbacks dereference it with !!.
     */
    var binding : BindingHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.item_help, container, false)

        findViewByIdRecursive(view, R.id.versionInfo)
        val headerTitle = findViewByIdRecursive(view, R.id.headerTitle) as TextView?
        // id of the required view checked last, reported when it is missing
        var missingId = R.id.appLogo
        // missingId is moved forward just before each required check, so it always names the first
        // view that is absent. For example, if appLogo and brandLogo are found but appVersion is
        // not, the chain falls through with missingId equal to appVersion.
        if ((findViewByIdRecursive(view, R.id.appLogo) as ImageView?) != null) {
            val cn = findViewByIdRecursive(view, R.id.cn) as ImageView?
            missingId = R.id.brandLogo
            if ((findViewByIdRecursive(view, R.id.brandLogo) as ImageView?) != null) {
                findViewByIdRecursive(view, R.id.cnContainer)
                findViewByIdRecursive(view, R.id.cd)
                missingId = R.id.appVersion
                if ((findViewByIdRecursive(view, R.id.appVersion) as TextView?) != null) {
                    missingId = R.id.appName
                    val appName = findViewByIdRecursive(view, R.id.appName) as TextView?
                    if (appName != null) {
                        missingId = R.id.copyright
                        if ((findViewByIdRecursive(view, R.id.copyright) as TextView?) != null) {
                            val guideStart = findViewByIdRecursive(view, R.id.guideStart) as Guideline?
                            val guideEnd = findViewByIdRecursive(view, R.id.guideEnd) as Guideline?
                            missingId = R.id.manualLink
                            val manualLink = findViewByIdRecursive(view, R.id.manualLink) as TextView?
                            if (manualLink != null) {
                                val innerContainer = findViewByIdRecursive(view, R.id.innerContainer) as LinearLayout?
                                val titleContainer = findViewByIdRecursive(view, R.id.titleContainer) as LinearLayout?
                                val contentContainer = findViewByIdRecursive(view, R.id.contentContainer) as LinearLayout?
                                missingId = R.id.licenseLink
                                val licenseLink = findViewByIdRecursive(view, R.id.licenseLink) as TextView?
                                if (licenseLink != null) {
                                    val helpContainer = findViewByIdRecursive(view, R.id.helpContainer) as ConstraintLayout?
                                    val contentsContainer = findViewByIdRecursive(view, R.id.contentsContainer) as LinearLayout?
                                    val systemUpdate = findViewByIdRecursive(view, R.id.systemUpdate) as LinearLayout?
                                    val linkContainer = findViewByIdRecursive(view, R.id.linkContainer) as LinearLayout?
                                    val manualContainer = findViewByIdRecursive(view, R.id.manualContainer) as LinearLayout?
                                    val licenseContainer = findViewByIdRecursive(view, R.id.licenseContainer) as LinearLayout?
                                    val helpScrollView = findViewByIdRecursive(view, R.id.helpScrollView) as ScrollView?

                                    val holder = BindingHolder(11)
                                    // Only the root and these three views are kept, because
                                    // onStart and onViewCreated read nothing else.
                                    holder.view = view
                                    holder.appName = appName
                                    holder.manualLink = manualLink
                                    holder.licenseLink = licenseLink
                                    binding = holder

                                    return view
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returns null. getResourceName turns the numeric id
        // into its full resource name for the message.
        ErrorHandler.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references once its view is gone.
        binding = null
        super.onDestroyView()
    }

    /**
     * Asks for a fresh layout pass on the root saved in the binding. This throws if onCreateView
     * did not fill the binding.
     */
    override fun onStart() {
        super.onStart()
        (binding!!.view as View).requestLayout()
    }

    /**
     * Each link goes through the same steps: set its text from a string resource, copy that text
     * into a SpannableString, apply a link span and a foreground color span over the full length,
     * then put the spanned text back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.appName as TextView).text = getStr(R.string.xcweb_title) + " : " + getStr(R.string.xcweb_ios_assets)

        val licenseLink = binding!!.licenseLink as TextView
        licenseLink.text = context?.getString(R.string.portal_licenseInformation)
        var licenseString = licenseLink.text.toString()
        var spannableString = SpannableString(licenseString)
        // If the text is null the length is 0, so both spans are given an empty range.
        var length = licenseLink.text?.length ?: 0
        val url = getStr(R.string.xcweb_important_support_url)
        // The license label links to the support address taken from a string resource.
        SpanStyler.setLinkSpan(spannableString, length, licenseLink, url)
        setForegroundColorSpan(spannableString, length)
        licenseLink.text = spannableString

        val manualLink = binding!!.manualLink as TextView
        manualLink.text = context?.getString(R.string.portal_help)
        // The variables from the license link are reused here, so the license text must already be
        // written back before this point.
        licenseString = manualLink.text.toString()
        spannableString = SpannableString(licenseString)
        length = manualLink.text?.length ?: 0
        // Unlike the license link, the manual link's target is a literal in the code rather than a
        // resource.
        SpanStyler.setLinkSpan(spannableString, length, manualLink, "https://www.vendor.example/ccmc/help")
        setForegroundColorSpan(spannableString, length)
        manualLink.text = spannableString
    }

}
