/*
 * Three screen scaling states that cycle in order, with flags telling whether the monitor is
 * enlarged and whether the menu is hidden.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

/**
 * Screen scaling status
 */
enum class ScreenScalingStatus {
    MINIMUM_SCREEN,
    MAXIMUM_SCREEN,
    MAXIMUM_SCREEN_AND_HIDE_MENU,
    ;

    /**
     * Cycles from minimum to maximum to maximum-with-hidden-menu and then back to minimum.
     */
    val nextStatus: ScreenScalingStatus
        get() {
            return when(this) {
                MINIMUM_SCREEN -> MAXIMUM_SCREEN
                MAXIMUM_SCREEN -> MAXIMUM_SCREEN_AND_HIDE_MENU
                MAXIMUM_SCREEN_AND_HIDE_MENU -> MINIMUM_SCREEN
            }
        }

    val isHideMenu: Boolean
        get() {
            return when(this) {
                MINIMUM_SCREEN, MAXIMUM_SCREEN -> false
                MAXIMUM_SCREEN_AND_HIDE_MENU -> true
            }
        }

    /**
     * Returns the state unchanged for every value.
     */
    val adjustedStatus: ScreenScalingStatus
        get() {
            return this
        }

    val isMonitorEnlarge: Boolean
        get() = when(this) {
            MINIMUM_SCREEN -> false
            MAXIMUM_SCREEN -> true
            MAXIMUM_SCREEN_AND_HIDE_MENU -> true
        }
}
