/*
 * Two tab kinds, CAMERA and LOCAL, with no behaviour attached.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class DeviceTabType {
	CAMERA, LOCAL
}
