package jp.co.draratro.playmemoriesmobile.proremote

/**
 * ストリーム(映像, 音声, メタ情報)の受信通知I/F
 */
interface IVericCallback {

    /**
     * ストリーム(映像, 音声, メタ情報)の受信通知
     * @param receiveId データの受信が発生した受信ID
     * @param outInfo 受信データの詳細情報
     * @param lostInfo パケットロスに関する情報
     */
    fun onReceiveData(receiveId: Int, outInfo: VericOutputInfo, lostInfo: VericDataLostInfo)
}
