/*
 * Background color choices for the monitor bar, from black to white.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class MonitorBarBackgroundColor {
    BLACK,
    DARK_GREY,
    LIGHT_GREY,
    WHITE,
}
