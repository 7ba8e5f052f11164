/*
 * Mutable video description whose public fields start at zero; getVideoFormat takes one as
 * outFormat.
 */
package jp.co.draratro.playmemoriesmobile.proremote

open class VericVideoFormat {
    @JvmField
    var width = 0
    @JvmField
    var height = 0
    @JvmField
    var mediaFormat = 0
    @JvmField
    var bitRate: Long = 0
    @JvmField
    var frameRate = 0
}
