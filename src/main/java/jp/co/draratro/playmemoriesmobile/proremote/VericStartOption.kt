/*
 * Mutable start settings whose fields all default to zero or null; @JvmOverloads gives Java one
 * constructor per argument prefix, and start and switchConnect unpack the fields.
 */
package jp.co.draratro.playmemoriesmobile.proremote

@Suppress("unused")
open class VericStartOption @JvmOverloads constructor(
    @JvmField var videoPort: Int = 0,
    @JvmField var audioPort: Int = 0,
    @JvmField var metaPort: Int = 0,
    @JvmField var downTime: Int = 0,
    @JvmField var secretKey: ByteArray? = null,
    @JvmField var iv: ByteArray? = null,
    @JvmField var authKey: ByteArray? = null,
    @JvmField var frameNumOfReOrderBuffer: Int = 0
)
