package unnamed;

/**
 * The movie codec of the recording format, as CameraPropertyStore parses it. The order is the
 * one RecordingFormats.getCodecName labels and CameraControlTask sends (FileFormatMovie 3, 4, then
 * 8 to 34): ordinal() keys both.
 */
public enum VideoCodec2 {
    Undefined,
    AVCHD,
    MP4,
    XAVCS4K,
    XAVCSHD,
    XAVCHS8K,
    XAVCHS4K,
    XAVCSL4K,
    XAVCSLHD,
    XAVCSI4K,
    XAVCSIHD,
    XAVCI,
    XAVCL,
    XAVCProxy,
    XAVCHSHD,
    XAVCSIDCI4K,
    XAVCHIHQ,
    XAVCHISQ,
    XAVCHL,
    XOCNXT,
    XOCNST,
    XOCNLT,
    XAVCHSL422,
    XAVCHSL420,
    XAVCSL422,
    XAVCSL420,
    XAVCSI422,
    MPEGHD422,
    XOCNC1,
    XOCNC2
}
