/*
 * Logs device tab events and Bluetooth scan results, and passes each scan list on to the connector
 * of the current scan callback. The clip callbacks do no work. Scan results are filtered first:
 * with the creators app linked, only the device at the stored target address is kept; otherwise
 * every device is kept.
 */
package unnamed

import java.util.ArrayList

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab

/**
 * The listener roles that the program itself creates: a clip list's default listener (ClipListView),
 * a device tab's default callback (DeviceTab) and the Bluetooth scan list listener
 * (BluetoothScanManager). The other roles stand in ActionLogConfigParser.2.kt.
 */
class ActionLogConfigParser : ClipSorter, DeviceTabCallback {
	override fun onClipSelected(clip: MediaClip): Boolean {
		return false
	}

	override fun onDeviceTabSelected(deviceName: String, slotName: String, isUserControl: Boolean) {
		DeviceTab.LOGGER.info("on device tab selected devicename=$deviceName slotname=$slotName isUserControl=$isUserControl")
	}

	override fun onTabClick() {
		DeviceTab.LOGGER.info("on tab click")
	}

	override fun onPlayClip(clip: MediaClip) {
	}

	override fun onSelectionChanged() {
	}

	fun onBluetoothScanResult(list: ArrayList<BluetoothPeerInfo>) {
		MediaUtils.getTagFor(this).info("bluetooth scan list updated. [list size = " + list.size + "]")
		for (device in list) {
			MediaUtils.getTagFor(this).debug("macAddress = " + device.device.address + ", friendlyName = " + device.deviceName + ", cameraOn = " + device.cameraState.cameraOn + ", remoteControlEnabled = " + MediaUtils2.isSmartphoneRemote(device) + ", pairingState = " + StringUtils2.pairingStateName(MediaUtils2.getConnectionType(device)))
		}
		// With no scan callback set, the scan list is only logged.
		val scanTask = BluetoothScanManager.scanCallback
		if (scanTask != null) {
			val connector = scanTask.connector
			val devices = ArrayList<CameraDeviceInfo>()
			val isCreatorsApp: Boolean = ConnectorViewModel.linkedAppState().isLinkedCreatorsApp()
			val targetMacAddress = PreferenceStore.instance.getValue(PreferenceKey.TARGET_CAMERA_BLE_ADDRESS, "") as String
			for (deviceInfo in list) {
				if (isCreatorsApp) {
					val address: String? = deviceInfo.device.address
					// A device with no address is dropped, and case is ignored, so aa:bb:cc
					// matches a stored AA:BB:CC.
					if (address == null || !address.equals(targetMacAddress, ignoreCase = true)) {
						continue
					}
				}
				devices.add(CameraDeviceInfo(deviceInfo, true))
			}
			// The connector gets the filtered list even when it is empty.
			connector.updateConnectorList(devices, false)
		}
	}
}
