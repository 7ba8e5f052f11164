/*
 * Fills a pairing help dialog. onCreateView inflates the layout and fails if any required child
 * view is absent. It keeps only the title and message TextViews in a binding. onViewCreated then
 * sets the title and turns the message into a spannable with link and colour styling. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated relies on it being set.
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

class PairingHelpFragment : SpanStyler() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Any use outside that window hits a
     * null.
     */
    private var binding: DialogViews? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.select_receiver_main, container, false)
        ViewFinder.findChildViewById(view, 2131296727)
        // missingId always holds the ID of the required view checked next. When a null check
        // fails, the exception names that view. Example: if 2131296950 is found but 2131296952 is
        // not, missingId is already 2131296952 when the chain falls through.
        var missingId = 2131296950
        if (ViewFinder.findChildViewById(view, 2131296950) as ImageView? != null) {
            missingId = 2131296952
            if (ViewFinder.findChildViewById(view, 2131296952) as ImageView? != null) {
                ViewFinder.findChildViewById(view, 2131296955)
                ViewFinder.findChildViewById(view, 2131296956)
                missingId = 2131296958
                if (ViewFinder.findChildViewById(view, 2131296958) as TextView? != null) {
                    missingId = 2131296959
                    val titleView = ViewFinder.findChildViewById(view, 2131296959) as TextView?
                    if (titleView != null) {
                        missingId = 2131296960
                        if (ViewFinder.findChildViewById(view, 2131296960) as TextView? != null) {
                            ViewFinder.findChildViewById(view, 2131296961) as Guideline?
                            ViewFinder.findChildViewById(view, 2131296962) as Guideline?
                            ViewFinder.findChildViewById(view, 2131296965) as LinearLayout?
                            ViewFinder.findChildViewById(view, 2131296966) as LinearLayout?
                            ViewFinder.findChildViewById(view, 2131296967) as LinearLayout?
                            missingId = 2131296970
                            val messageView = ViewFinder.findChildViewById(view, 2131296970) as TextView?
                            if (messageView != null) {
                                ViewFinder.findChildViewById(view, 2131296974) as ConstraintLayout?
                                ViewFinder.findChildViewById(view, 2131297109) as LinearLayout?
                                ViewFinder.findChildViewById(view, 2131297149) as LinearLayout?
                                ViewFinder.findChildViewById(view, 2131297150) as LinearLayout?
                                ViewFinder.findChildViewById(view, 2131297151) as LinearLayout?
                                ViewFinder.findChildViewById(view, 2131298129) as ScrollView?
                                val dialogViews = DialogViews()
                                // Only the title and message are kept. They are the only views
                                // onViewCreated writes to.
                                dialogViews.titleView = titleView
                                dialogViews.messageView = messageView
                                binding = dialogViews
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, so inflation fails instead of
        // returning a partly bound view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if this runs without a binding from onCreateView.
        val titleBinding = this.binding!!
        titleBinding.titleView.text = getString(R.string.pairing_help) + " : " + getString(R.string.non_native_router)
        val messageBinding = this.binding!!
        val messageView = messageBinding.messageView
        val context = this.context
        // If the fragment has no context, the text set here is null.
        messageView.text = context?.getString(R.string.aways_show_router_page_solution)
        // The spannable is built from the plain text just set, and it replaces that text at the
        // end.
        val message = messageView.text.toString()
        val spannable = SpannableString(message)
        // end is the full message length, and both span helpers get that same value.
        val end = messageView.text?.length ?: 0
        SpanStyler.setLinkSpan(
            spannable, end, messageView, getString(R.string.dlna_dongle_url)
        )
        setForegroundColorSpan(spannable, end)
        // Setting the spannable last is what makes the link and colour spans visible.
        messageView.text = spannable
    }
}
