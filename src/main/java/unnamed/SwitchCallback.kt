/*
 * Routes callbacks for a ConnectorViewModel by kind. Each branch checks the argument's type and
 * reads the target's current values. It then refreshes the connector list, switches or starts a
 * network search, or recomputes one of three mediators. Every branch returns Unit, and target must
 * be set before map is called.
 */
package unnamed

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType

/**
 * 根据 kind 分发 ConnectorViewModel 的各项数据变化回调。
 */
class SwitchCallback(val kind: Int) : ValueMapper2 {
    var target: ConnectorViewModel? = null

    /**
     * Kind 2, which no file creates, waits in SwitchCallback.2.kt.
     * The type of o depends on kind. It is Boolean for 0, 1, 2, 4, 5, 8 and 11, a List for 3, 6,
     * 7, 9 and 10, and NetworkInterfaceType for any other kind. A mismatch throws
     * ClassCastException.
     */
    override fun map(o: Any?): Any {
        // A local copy lets later calls smart-cast after the first target!!, which throws
        // NullPointerException when target is unset.
        val target = target
        // Except for kind 3, each branch only casts its argument and then works from the target's
        // own state.
        when (kind) {
            0 -> {
                o as Boolean
                // Kind 0 clears the list only when isLinkedCreatorsApp() is false.
                if (!ConnectorViewModel.linkedAppState().isLinkedCreatorsApp()) {
                    target!!.updateConnectorList(ArrayList(), true)
                }
                return Unit
            }
            1 -> {
                o as Boolean
                target!!.updateConnectorList(ArrayList(), true)
                return Unit
            }
            3 -> {
                o as List<*>
                // Kind 3 pushes the new device list only while activeDevice holds true.
                val pending = target!!.activeDevice.getValue()
                // The comparison is with true because getValue() may return null, and null counts as not
                // pending.
                if (pending == true) {
                    target.updateConnectorList(o as List<CameraDeviceInfo>, true)
                }
                return Unit
            }
            4 -> {
                o as Boolean
                val netType = target!!.searchNetwork.getValue()
                // Example: with searchNetwork at USB, kind 4 starts the USB search at once; at
                // WIFI or null it first switches the interface to USB.
                if (netType === NetworkInterfaceType.USB) {
                    target.startUsbSearch()
                } else {
                    target.selectNetworkInterface(NetworkInterfaceType.USB)
                }
                return Unit
            }
            5 -> {
                o as Boolean
                // The preference is written before the branch, so it is set on either path.
                PreferenceStore.put(
                    PreferenceKey.LINKED_CREATORS_APP,
                    LinkedAppState.LINKED_CA_WAITING_CONNECT,
                )
                val netType = target!!.searchNetwork.getValue()
                if (netType === NetworkInterfaceType.WIFI_BLUETOOTH) {
                    target.connectLinkedAppCamera()
                } else {
                    target.selectNetworkInterface(NetworkInterfaceType.WIFI_BLUETOOTH)
                }
                return Unit
            }
            6, 7 -> {
                o as List<*>
                // Kinds 6, 7 and 8 all recompute listMediator from the target, whatever the
                // argument.
                target!!.listMediator.setValue(target.isScanningWithoutConnectors())
                return Unit
            }
            8 -> {
                o as Boolean
                target!!.listMediator.setValue(target.isScanningWithoutConnectors())
                return Unit
            }
            9, 10 -> {
                o as List<*>
                // Kinds 9, 10 and 11 do the same for searchMediator.
                target!!.searchMediator.setValue(target.isConnectorListVisible())
                return Unit
            }
            11 -> {
                o as Boolean
                target!!.searchMediator.setValue(target.isConnectorListVisible())
                return Unit
            }
            else -> {
                o as NetworkInterfaceType
                // The value comes from searchNetwork, not from the cast argument: WIFI,
                // WIFI_BLUETOOTH or USB give true, and any other value or null gives false.
                target!!.networkMediator.setValue(
                    when (target.searchNetwork.getValue()) {
                        NetworkInterfaceType.WIFI -> true
                        NetworkInterfaceType.WIFI_BLUETOOTH -> true
                        NetworkInterfaceType.USB -> true
                        else -> false
                    },
                )
                return Unit
            }
        }
    }
}
