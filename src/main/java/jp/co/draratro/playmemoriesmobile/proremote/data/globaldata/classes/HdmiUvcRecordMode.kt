/*
 * Chooses where HDMI/UVC recording goes: the camera, this device, or both, with both as the
 * default.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class HdmiUvcRecordMode {
    CAMERA,
    CAMERA_AND_THIS_DEVICE,
    THIS_DEVICE;

    companion object {
        @JvmStatic
        val default: HdmiUvcRecordMode
            get() = CAMERA_AND_THIS_DEVICE
    }

    fun useThisDevice(): Boolean = this == THIS_DEVICE || this == CAMERA_AND_THIS_DEVICE

    val isThisDevice: Boolean
        get() = THIS_DEVICE == this
}
