package unnamed

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab

/**
 * The listener roles that the program itself creates: a clip list's default listener (ClipListView)
 * and a device tab's default callback (DeviceTab). The other roles stand in ActionLogConfigParser.2.kt.
 */
class ActionLogConfigParser : ClipSorter, DeviceTabCallback {
	override fun onClipSelected(clip: MediaClip): Boolean {
		return false
	}

	override fun onDeviceTabSelected(deviceName: String, slotName: String, isUserControl: Boolean) {
		DeviceTab.LOGGER.info("on device tab selected devicename=$deviceName slotname=$slotName isUserControl=$isUserControl")
	}

	override fun onPlayClip(clip: MediaClip) {
	}

	override fun onSelectionChanged() {
	}
}
