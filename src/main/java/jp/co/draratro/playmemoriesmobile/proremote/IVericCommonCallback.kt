package jp.co.draratro.playmemoriesmobile.proremote

/**
 * エラー発生およびデータロスの通知I/F
 */
interface IVericCommonCallback {

    /**
     * ライブラリが動作中にエラーが発生したことを通知
     * @param receiveId エラーが発生した受信ID
     * @param errorType エラーの種別
     * @param errorInfo エラー発生の詳細情報
     */
    fun onErrorOccurred(receiveId: Int, errorType: Int, errorInfo: VericErrorInfo)

    /**
     * データの受信が規定量以上欠損したことを通知
     * @param receiveId データロスが発生した受信ID
     */
    fun onLostReceiving(receiveId: Int)
}
