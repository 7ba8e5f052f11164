/*
 * Inflates the about layout, checks a shorter chain of required views than the help screen, and
 * stores the app name and license link in DialogViews as titleView and messageView. onViewCreated
 * then reads them through that binding to set the title and to turn the license label into styled
 * span text. If a required view is missing, onCreateView reports it through ErrorHandler.fail and
 * returns null.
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

class AboutFragment : SpanStyler() {

    /**
     * Filled only by a successful onCreateView and cleared in onDestroyView. onViewCreated uses !!
     * on it, so it throws if inflation failed.
     */
    var binding : DialogViews? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.item_about, container, false)

        findViewByIdRecursive(view, R.id.versionInfo)
        // id of the required view checked last, reported when it is missing
        var missingId = R.id.appLogo
        // missingId is updated before each check, so when a lookup fails it names that view in the
        // error.
        if ((findViewByIdRecursive(view, R.id.appLogo) as ImageView?) != null) {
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
                            val innerContainer = findViewByIdRecursive(view, R.id.innerContainer) as LinearLayout?
                            val titleContainer = findViewByIdRecursive(view, R.id.titleContainer) as LinearLayout?
                            missingId = R.id.aboutLicenseLink
                            val licenseLink = findViewByIdRecursive(view, R.id.aboutLicenseLink) as TextView?
                            if (licenseLink != null) {
                                val helpContainer = findViewByIdRecursive(view, R.id.helpContainer) as ConstraintLayout?
                                val contentsContainer = findViewByIdRecursive(view, R.id.contentsContainer) as LinearLayout?
                                val linkContainer = findViewByIdRecursive(view, R.id.linkContainer) as LinearLayout?
                                val manualContainer = findViewByIdRecursive(view, R.id.manualContainer) as LinearLayout?
                                val helpScrollView = findViewByIdRecursive(view, R.id.helpScrollView) as ScrollView?

                                val views = DialogViews()
                                // onViewCreated reads the app name as titleView and the license
                                // link as messageView.
                                views.titleView = appName
                                views.messageView = licenseLink
                                binding = views

                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the required lookups returned null.
        ErrorHandler.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Dropped before super so no view references outlive the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is the two strings joined by " : ".
        binding!!.titleView.text = getStr(R.string.xcweb_title) + " : " + getStr(R.string.xcweb_ios_assets)

        binding!!.messageView.text = context?.getString(R.string.portal_licenseInformation)
        val licenseString = binding!!.messageView.text.toString()
        val spannableString = SpannableString(licenseString)
        // The length is taken from the text just set, or 0 if it is null; both spans use it.
        val length = binding!!.messageView.text?.length ?: 0
        val url = getStr(R.string.xcweb_important_support_url)
        // The link target comes from the support address string resource, the same one the help
        // screen uses.
        SpanStyler.setLinkSpan(spannableString, length, binding!!.messageView, url)
        setForegroundColorSpan(spannableString, length)
        binding!!.messageView.text = spannableString
    }


}
