/*
 * Live view frame-rate mode, High by default; getFpsMode maps a boolean to High or Low and never
 * returns None.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class LiveViewFpsMode {
    High,
    Low,
    None;

    companion object {
        @JvmStatic
        val DEFAULT_FPS_MODE = High

        fun getFpsMode(isHigh: Boolean): LiveViewFpsMode {
            return if(isHigh) {
                High
            } else {
                Low
            }
        }
    }

    val isLow: Boolean
        get() = this == Low

    val isHigh: Boolean
        get() = this == High
}
