/*
 * Groups the listeners for one receiver: a data callback and a debug callback for each of the
 * video, audio and meta streams, plus one shared callback for errors and data loss. Every slot is
 * nullable and defaults to null. With @JvmOverloads, Java callers can pass only the leading
 * arguments. The fields are public mutable @JvmField vars, so any callback can be replaced after
 * construction.
 */
package jp.co.draratro.playmemoriesmobile.proremote

/////////////////////////////////////////////////////////////
/// コールバックI/Fの管理構造体
class VericCallbackInfo {

    /**
     * パブリックコンストラクタ
     */
    @JvmOverloads
    constructor(videoCb: IVericCallback? = null,
                audioCb: IVericCallback? = null,
                metaCb: IVericCallback? = null,
                commonCb: IVericCommonCallback? = null,
                videoDebugCb: IVericDebugCallback? = null,
                audioDebugCb: IVericDebugCallback? = null,
                metaDebugCb: IVericDebugCallback? = null) {
        // The parameters shadow the properties, so the explicit this. is required. The properties
        // have no initializers, so these assignments are what set them.
        this.videoCb = videoCb
        this.audioCb = audioCb
        this.metaCb = metaCb
        this.commonCb = commonCb
        this.videoDebugCb = videoDebugCb
        this.audioDebugCb = audioDebugCb
        this.metaDebugCb = metaDebugCb
    }

    @JvmField var videoCb: IVericCallback? // 映像ストリームのコールバックI/F
    @JvmField var audioCb: IVericCallback? // 音声ストリームのコールバックI/F
    @JvmField var metaCb: IVericCallback? // メタ情報ストリームのコールバックI/F
    @JvmField var commonCb: IVericCommonCallback? // エラー発生コールバックI/F
    @JvmField var videoDebugCb: IVericDebugCallback? // 映像ストリームのデバグ用コールバックI/F
    @JvmField var audioDebugCb: IVericDebugCallback? // 音声ストリームのデバグ用コールバックI/F
    @JvmField var metaDebugCb: IVericDebugCallback? // メタ情報ストリームのデバグ用コールバックI/F
}
