/*
 * Two zebra types, labelled with the localized zebra string followed by the digit 1 or 2.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R

enum class ZebraType {
    ZEBRA1,
    ZEBRA2,
    ;

    fun getString(context: Context): String {
        return when (this) {
            ZEBRA1 -> context.getString(R.string.DSC_ZEBRA) + "1"
            ZEBRA2 -> context.getString(R.string.DSC_ZEBRA) + "2"
        }
    }
}
