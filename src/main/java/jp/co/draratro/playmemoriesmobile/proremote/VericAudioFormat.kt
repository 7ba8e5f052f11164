package jp.co.draratro.playmemoriesmobile.proremote

/////////////////////////////////////////////////////////////
/// オーディオフォーマット
class VericAudioFormat {
    /**
     * Every field defaults to zero until the caller assigns it.
     */
    @JvmField var mediaFormat = 0 // メディアフォーマット
    @JvmField var sampleRate = 0 // サンプリングレート (Hz)
    @JvmField var channel = 0 // チャンネル数
    @JvmField var bitRate = 0L // ビットレート (bps)
}
