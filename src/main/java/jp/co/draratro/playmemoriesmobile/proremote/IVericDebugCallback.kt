package jp.co.draratro.playmemoriesmobile.proremote

/**
 * デバグ情報の通知I/F
 */
interface IVericDebugCallback {

    /**
     * パケットの属性通知
     * @param receiveId データ受信情報を通知した受信ID
     * @param fec FECモード
     * @param cryptoAlgo 暗号化アルゴリズム
     * @param cryptoKeyLen 暗号鍵の長さ
     * @param auth 認証アルゴリズム
     * @param authKeyLen 認証キーの長さ
     */
    fun onNotifyPacketSpec(receiveId: Int, fec: Int, cryptoAlgo: Int, cryptoKeyLen: Int, auth: Int, authKeyLen: Int)

    /**
     * 現時点までのパケット受信状況(瞬時の通信情報)
     * @param receiveId データ受信情報を通知した受信ID
     * @param bitRate 受信ビットレート[bit/sec]
     * @param receivedPacketCount 受信パケット数[ea.]
     * @param lostPacketCount 喪失パケット数[ea.]
     * @param packetLossRate パケット損失率
     */
    fun onNotifyPacketInfo(receiveId: Int, bitRate: Long, receivedPacketCount: Int, lostPacketCount: Int, packetLossRate: Double)

    /**
     * 動作ログのデバグ通知
     * @param receiveId 動作ログを通知した受信ID
     * @param eventInfo 動作ログ情報
     */
    fun onNotifyDebugEvent(receiveId: Int, eventInfo: VericDebugEventInfo)
}
