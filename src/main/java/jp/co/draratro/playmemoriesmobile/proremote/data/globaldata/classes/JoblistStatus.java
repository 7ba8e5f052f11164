package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

/**
 * Import jobs start at WAIT; transfer jobs take their status from the job info.
 */
public enum JoblistStatus {
    /**
     * ステータス : 転送待ち
     */
    WAIT,

    /**
     * ステータス : 転送中
     */
    TRANSFERRING,

    /**
     * ステータス : 転送成功
     */
    COMPLETED,

    /**
     * ステータス : 転送失敗
     */
    FAILED,

    /**
     * 	ステータス : 中止
     */
    ABORTED,

    /**
     * 	ステータス : 削除
     */
    DELETED
}
