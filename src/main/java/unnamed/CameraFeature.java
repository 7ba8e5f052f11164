package unnamed;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum CameraFeature {
    /** 視点プリセット拡張 */
    FRAMING_PRESET_EXPANSION,

    /** HDMI映像のUVC出力 */
    HDMI_UVC,

    /** スナップショット */
    SNAPSHOT,

    /** オーバーレイ */
    OVERLAY,

    /** ELゾーン */
    EL_ZONE
}
