/*
 * Exposes the Veric receive library to Java and Kotlin callers as static functions on the
 * companion object, along with integer constants for result codes, media and format types,
 * connection types, crypto, ports and log levels. The companion's init block calls classInit the
 * first time any companion member is used, so that setup always runs before any library call made
 * through this class. start and switchConnect take grouped arguments (a VericCallbackInfo and an
 * optional VericStartOption) and flatten them into the long argument lists of nativeStart and
 * nativeSwitchConnect. When no option is given, they pass zeros and nulls instead. Every other
 * function hands its call straight to VericInterfaceLibrary.
 */
package jp.co.draratro.playmemoriesmobile.proremote

@Suppress("unused")
open class VericInterface {

    companion object {
        /**
         * Success is 0 and every error code here is negative, from -1 through -15 plus -1000 for
         * the catch-all, so among these constants a result below zero means failure.
         */
        const val VERIC_RET_OK: Int = 0
        const val VERIC_RET_ERR_LIB_UNINITIALIZED: Int = -1
        const val VERIC_RET_ERR_SOCKET_OPEN: Int = -2
        const val VERIC_RET_ERR_SOCKET_CLOSE: Int = -3
        const val VERIC_RET_ERR_THREAD_CREATE: Int = -4
        const val VERIC_RET_ERR_THREAD_TERMINATE: Int = -5
        const val VERIC_RET_ERR_MEMORY_ALLOCATE: Int = -6
        const val VERIC_RET_ERR_INVALID_PARAMETER: Int = -7
        const val VERIC_RET_ERR_UNSUPPORTED_OPERATION: Int = -8
        const val VERIC_RET_ERR_ALREADY_STARTED: Int = -9
        const val VERIC_RET_ERR_FILE_WRITE: Int = -10
        const val VERIC_RET_ERR_FILE_READ: Int = -11
        const val VERIC_RET_ERR_ID_FULL: Int = -12
        const val VERIC_RET_ERR_INIT_JAVA_THREAD: Int = -13
        const val VERIC_RET_ERR_REORDER_BUFFER_ALLOCATE: Int = -14
        const val VERIC_RET_ERR_TRACE_NOT_ENABLED: Int = -15
        const val VERIC_RET_ERR_OTHER: Int = -1000

        const val VERIC_MEDIA_VIDEO: Int = 0x01
        const val VERIC_MEDIA_AUDIO: Int = 0x02
        const val VERIC_MEDIA_META: Int = 0x03

        const val VERIC_VIDEO_FRAME_I: Int = 0x01
        const val VERIC_VIDEO_FRAME_P: Int = 0x02
        const val VERIC_VIDEO_FRAME_B: Int = 0x03

        const val VERIC_VIDEO_FORMAT_H264_BSF: Int = 0x01
        const val VERIC_VIDEO_FORMAT_H264_FF: Int = 0x02
        const val VERIC_VIDEO_FORMAT_JPEG: Int = 0x03
        const val VERIC_VIDEO_FORMAT_H265_BSF: Int = 0x04
        const val VERIC_VIDEO_FORMAT_H265_FF: Int = 0x05

        const val VERIC_AUDIO_FORMAT_AAC_LC: Int = 0x01

        /**
         * Values for the connectType argument of start and switchConnect, numbered 1 to 4.
         */
        const val VERIC_CONNECT_UNICAST: Int = 0x01
        const val VERIC_CONNECT_MULTICAST: Int = 0x02
        const val VERIC_CONNECT_USB: Int = 0x03
        const val VERIC_CONNECT_UNICAST_TCP: Int = 0x04

        /**
         * For crypto algorithm and authentication, the NONE choice is 0 and the real choices start
         * at 1; key-length codes also start at 1.
         */
        const val VERIC_CRYPTO_ALGO_NONE: Int = 0x00
        const val VERIC_CRYPTO_ALGO_AES_CTR: Int = 0x01
        const val VERIC_CRYPTO_ALGO_AES_XTS: Int = 0x02
        const val VERIC_CRYPTO_ALGO_AES_CBC: Int = 0x03
        const val VERIC_CRYPTO_ALGO_AES_GCM: Int = 0x04

        const val VERIC_CRYPTO_KEY_LEN_128BIT: Int = 0x01
        const val VERIC_CRYPTO_KEY_LEN_256BIT: Int = 0x02

        const val VERIC_AUTH_NONE: Int = 0x00
        const val VERIC_AUTH_HMAC_SHA256_TAG_32B: Int = 0x01

        const val VERIC_AUTH_KEY_LEN_32BIT: Int = 0x01


        /**
         * 0 is the value start and switchConnect pass for every port when no option is given, and
         * it is also VericStartOption's port default.
         */
        const val VERIC_UDP_PORT_DEFAULT: Int = 0x00
        const val VERIC_UDP_PORT_DISABLE: Int = -1

        /**
         * Levels rise in verbosity from OFF = 0 to DEBUG = 4.
         */
        const val VERIC_LOG_LEVEL_OFF: Int = 0
        const val VERIC_LOG_LEVEL_ERROR: Int = 1
        const val VERIC_LOG_LEVEL_WARN: Int = 2
        const val VERIC_LOG_LEVEL_INFO: Int = 3
        const val VERIC_LOG_LEVEL_DEBUG: Int = 4

        /**
         * Runs once, on first use of any companion member: classInit sets the library up.
         */
        init {
            // libmonitor_protocol cannot be had: its functions are VericInterfaceLibrary's (stubs/).
            classInit()
        }

        /**
         * Calling this or any other companion member first triggers the companion init, so
         * classInit has already run before the version is read.
         */
        @JvmStatic
        fun getVersion(): String? = VericInterfaceLibrary.getVersion()

        /**
         * Private and called only from the companion init, so it runs once, when the class is
         * first used.
         */
        @JvmStatic
        private fun classInit() = VericInterfaceLibrary.classInit()
        @JvmStatic
        fun updateSettings(): Int = VericInterfaceLibrary.unsupported()

        /**
         * Only callbackInfo is required; the individual callbacks inside it may be null and are
         * forwarded unchanged.
         */
        @JvmStatic
        fun start(
            connectType: Int,
            group: Int,
            bindAddress: String?,
            sourceAddress: String?,
            callbackInfo: VericCallbackInfo?,
            option: VericStartOption?
        ): Int {
            // Returns -7 without calling the library. This check also lets the compiler smart-cast
            // callbackInfo to non-null for the property reads below.
            if (callbackInfo == null) return VERIC_RET_ERR_INVALID_PARAMETER
            // When an option is given, each of its eight fields, including the reorder-buffer
            // frame count, is copied by name.
            if (option != null) {
                return nativeStart(
                    connectType = connectType,
                    group = group,
                    bindAddress = bindAddress,
                    sourceAddress = sourceAddress,
                    videoCb = callbackInfo.videoCb,
                    audioCb = callbackInfo.audioCb,
                    metaCb = callbackInfo.metaCb,
                    commonCb = callbackInfo.commonCb,
                    videoDebugCb = callbackInfo.videoDebugCb,
                    audioDebugCb = callbackInfo.audioDebugCb,
                    metaDebugCb = callbackInfo.metaDebugCb,
                    videoPort = option.videoPort,
                    audioPort = option.audioPort,
                    metaPort = option.metaPort,
                    downTime = option.downTime,
                    secretKey = option.secretKey,
                    iv = option.iv,
                    authKey = option.authKey,
                    frameNumOfReOrderBuffer = option.frameNumOfReOrderBuffer
                )
            }
            // With no option, all ports, downTime and frameNumOfReOrderBuffer become 0 and the
            // three arrays become null. These match VericStartOption's defaults, so start(...,
            // null) and start(..., VericStartOption()) pass identical arguments.
            return nativeStart(
                connectType = connectType,
                group = group,
                bindAddress = bindAddress,
                sourceAddress = sourceAddress,
                videoCb = callbackInfo.videoCb,
                audioCb = callbackInfo.audioCb,
                metaCb = callbackInfo.metaCb,
                commonCb = callbackInfo.commonCb,
                videoDebugCb = callbackInfo.videoDebugCb,
                audioDebugCb = callbackInfo.audioDebugCb,
                metaDebugCb = callbackInfo.metaDebugCb,
                videoPort = 0,
                audioPort = 0,
                metaPort = 0,
                downTime = 0,
                secretKey = null,
                iv = null,
                authKey = null,
                frameNumOfReOrderBuffer = 0
            )
        }

        /**
         * The arguments are the connection settings, then the seven callbacks, then the
         * start-option fields in VericStartOption's declaration order.
         */
        @JvmStatic
        fun nativeStart(
            connectType: Int,
            group: Int,
            bindAddress: String?,
            sourceAddress: String?,
            videoCb: IVericCallback?,
            audioCb: IVericCallback?,
            metaCb: IVericCallback?,
            commonCb: IVericCommonCallback?,
            videoDebugCb: IVericDebugCallback?,
            audioDebugCb: IVericDebugCallback?,
            metaDebugCb: IVericDebugCallback?,
            videoPort: Int,
            audioPort: Int,
            metaPort: Int,
            downTime: Int,
            secretKey: ByteArray?,
            iv: ByteArray?,
            authKey: ByteArray?,
            frameNumOfReOrderBuffer: Int
        ): Int = VericInterfaceLibrary.start()

        @JvmStatic
        fun switchConnect(
            receiveId: Int,
            connectType: Int,
            group: Int,
            bindAddress: String?,
            sourceAddress: String?,
            option: VericStartOption? = null
        ): Int {
            // Forwards the option's ports, downTime and the three arrays; nativeSwitchConnect has
            // no reorder-buffer parameter, so frameNumOfReOrderBuffer is not passed.
            if (option != null) {
                return nativeSwitchConnect(
                    receiveId = receiveId,
                    connectType = connectType,
                    group = group,
                    bindAddress = bindAddress,
                    sourceAddress = sourceAddress,
                    videoPort = option.videoPort,
                    audioPort = option.audioPort,
                    metaPort = option.metaPort,
                    downTime = option.downTime,
                    secretKey = option.secretKey,
                    iv = option.iv,
                    authKey = option.authKey
                )
            }
            // The same zero and null substitution as in start, equivalent to passing
            // VericStartOption().
            return nativeSwitchConnect(
                receiveId = receiveId,
                connectType = connectType,
                group = group,
                bindAddress = bindAddress,
                sourceAddress = sourceAddress,
                videoPort = 0,
                audioPort = 0,
                metaPort = 0,
                downTime = 0,
                secretKey = null,
                iv = null,
                authKey = null
            )
        }

        /**
         * Takes the same argument order as nativeStart's connection and option parts, with
         * receiveId first and no callbacks.
         */
        @JvmStatic
        fun nativeSwitchConnect(
            receiveId: Int,
            connectType: Int,
            group: Int,
            bindAddress: String?,
            sourceAddress: String?,
            videoPort: Int,
            audioPort: Int,
            metaPort: Int,
            downTime: Int,
            secretKey: ByteArray?,
            iv: ByteArray?,
            authKey: ByteArray?
        ): Int = VericInterfaceLibrary.unsupported()

        /**
         * The id is passed through without any check in this class.
         */
        @JvmStatic
        fun stop(id: Int): Int = VericInterfaceLibrary.stop(id)

        @JvmStatic
        fun putUsbData(receiveId: Int, data: ByteArray?): Int = VericInterfaceLibrary.unsupported()
        @JvmStatic
        fun getAudioFormat(receiveId: Int, outFormat: VericAudioFormat?): Int = VericInterfaceLibrary.unsupported()
        @JvmStatic
        fun getVideoFormat(receiveId: Int, outFormat: VericVideoFormat?): Int = VericInterfaceLibrary.unsupported()

        /**
         * Unlike classInit, which the init block runs automatically, initializeLib and finalizeLib
         * run only when a caller invokes them.
         */
        @JvmStatic
        fun initializeLib(): Int = VericInterfaceLibrary.initializeLib()
        @JvmStatic
        fun finalizeLib(): Int = VericInterfaceLibrary.finalizeLib()
        @JvmStatic
        fun startTrace(bufferNum: Int, isRingBuffer: Boolean): Int = VericInterfaceLibrary.unsupported()
        @JvmStatic
        fun finishTrace(): Int = VericInterfaceLibrary.unsupported()
    }
}
