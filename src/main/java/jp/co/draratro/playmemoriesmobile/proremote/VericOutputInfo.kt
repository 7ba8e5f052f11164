/*
 * Holds one output unit as read-only fields: bytes, pts and dts, and media, format and frame-type
 * codes.
 */
package jp.co.draratro.playmemoriesmobile.proremote

open class VericOutputInfo(
    @JvmField val outputData: ByteArray?,
    @JvmField val pts: Long,
    @JvmField val dts: Long,
    @JvmField val mediaType: Int,
    @JvmField val mediaFormat: Int,
    @JvmField val videoFrameType: Int
) {

}
