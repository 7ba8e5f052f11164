package jp.co.draratro.playmemoriesmobile.proremote

/////////////////////////////////////////////////////////////
/// デバグ用イベント情報
class VericDebugEventInfo internal constructor(
    @JvmField val fecRecoverFailedCount: Int, // FEC符号から修復に失敗した件数[ea.]
    @JvmField val decryptFailedCount: Int, // 復号に失敗した件数[ea.]
    @JvmField val authFailedCount: Int, // 認証に失敗した件数[ea.]
    @JvmField val heavyPacketLossCount: Int, // パケット損失が大きく映像の受信が困難となった件数[ea.]
    @JvmField val jpegSliceErrorCount: Int, // JPEGスライスの復号時に付与されたエラーの件数[ea.]
    @JvmField val metaSliceErrorCount: Int, // メタデータのスライスの復号時に付与されたエラーの件数[ea.]
    @JvmField val fecRecoverRate: Double  // 受信したパケット数のうち、FEC符号から復元されたパケットの割合
)
