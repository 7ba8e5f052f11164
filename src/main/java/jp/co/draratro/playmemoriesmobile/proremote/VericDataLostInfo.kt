package jp.co.draratro.playmemoriesmobile.proremote

/////////////////////////////////////////////////////////////
/// データ損失情報
class VericDataLostInfo internal constructor(
    @JvmField val totalPacketNum: Int, // 受信すべき総パケット数
    @JvmField val lostPacketNum: Int // 損失パケット数
)
