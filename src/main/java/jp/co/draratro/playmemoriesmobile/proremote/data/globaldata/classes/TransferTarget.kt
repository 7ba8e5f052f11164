package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R

/**
 * Target of a transfer: the proxy or the original file.
 */
enum class TransferTarget(private val labelResId: Int) {
    PROXY(R.string.USB_STRM_PROXY),
    ORIGINAL(R.string.STR_TRANSFERRING_TARGET_ORIGINAL),
    ;

    /**
     * The label is looked up on each call, so it follows the context's current resources.
     */
    fun getLabel(context: Context): String {
        return context.getString(labelResId)
    }
}
