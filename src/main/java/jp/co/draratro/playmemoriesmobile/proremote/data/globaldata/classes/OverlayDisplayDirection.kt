/*
 * Directions an overlay can be shown toward: all sides or one edge.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

/**
 * Overlay display direction
 */
enum class OverlayDisplayDirection {
    ALL,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
