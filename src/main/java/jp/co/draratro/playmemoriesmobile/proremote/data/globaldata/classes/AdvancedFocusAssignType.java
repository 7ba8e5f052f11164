/*
 * Three visibility states for a left and a right page; the constants carry no data.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

public enum AdvancedFocusAssignType {
    /**
     * 左ページ表示
     */
    LEFT_VISIBLE,
    /**
     * 右ページ表示
     */
    RIGHT_VISIBLE,
    /**
     * 両ページ表示
     */
    BOTH_VISIBLE
}
