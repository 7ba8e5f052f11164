package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

/**
 * Side of the screen the bar is drawn on; only two choices.
 */
public enum MonitorBarPosition {
    /**
     * Displayed on the Left
     */
    LEFT,
    /**
     * Displayed on the Right
     */
    RIGHT
}
