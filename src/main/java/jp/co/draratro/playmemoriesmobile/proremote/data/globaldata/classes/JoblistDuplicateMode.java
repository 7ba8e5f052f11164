/*
 * Three duplicate-handling choices; an import entry reads one from preferences.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

public enum JoblistDuplicateMode {

    /**
     * 上書き
     */
    OVER_WRITE,

    /**
     * キャンセル
     */
    CANCEL,

    /**
     * リネーム
     */
    RENAME
}
