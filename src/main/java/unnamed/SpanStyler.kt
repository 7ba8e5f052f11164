/*
 * Helpers that act on the first l characters of a SpannableString. One colours them with a
 * resource colour taken from the host context. The other attaches a LinkClickSpan and switches the
 * TextView to LinkMovementMethod so taps reach spans in its text. Both do nothing when l is 0.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import jp.co.draratro.playmemoriesmobile.proremote.R

open class SpanStyler : BaseFragment() {
    /**
     * SpannableStringで他テキストと色を変化させたい文字色を変更
     */
    fun setForegroundColorSpan(s: SpannableString, l: Int) {
        if (l != 0) {
            val context = getHostContext()
            s.setSpan(context?.let { ForegroundColorSpan(it.getColor(R.color.uxcardui_chargeview_text_change)) }, 0, l, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /**
         * SpannableStringで他テキストのタップで動作を付与したい場合
         */
        @JvmStatic
        fun setLinkSpan(s: SpannableString, l: Int, tv: TextView, p: String) {
            if (l != 0) {
                // Setting the span does not put s into tv; the caller must still do that.
                s.setSpan(LinkClickSpan(p), 0, l, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
