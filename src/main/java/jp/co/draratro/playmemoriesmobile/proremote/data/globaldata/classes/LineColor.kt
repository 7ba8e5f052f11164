/*
 * Guide line color choices, each mapped to its own color resource.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R

enum class LineColor {
    WHITE,
    GRAY,
    YELLOW,
    CYAN,
    GREEN,
    MAGENTA,
    RED,
    BLUE,
    PTZ_UI_GRAY,
    ;

    /**
     * Resolves each value to an int color from its resource; passing null as the theme reads the
     * resource without theme attributes.
     */
    fun getColor(context: Context): Int {
        return when (this) {
            WHITE -> context.resources.getColor(R.color.white, null)
            GRAY -> context.resources.getColor(R.color.gray, null)
            YELLOW -> context.resources.getColor(R.color.yellow, null)
            CYAN -> context.resources.getColor(R.color.cyan, null)
            GREEN -> context.resources.getColor(R.color.green, null)
            MAGENTA -> context.resources.getColor(R.color.magenta, null)
            RED -> context.resources.getColor(R.color.red, null)
            BLUE -> context.resources.getColor(R.color.blue, null)
            PTZ_UI_GRAY -> context.resources.getColor(R.color.ptz_ui_gray, null)
        }
    }
}
