/*
 * Pairs a NetworkInterfaceType with a java.net.NetworkInterface as an immutable value. equals and
 * hashCode compare both fields with null allowed, so equal instances hash alike in maps and sets,
 * and toString prints both fields.
 */
package unnamed;

import java.net.NetworkInterface;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public final class NetworkInterfaceData {

    public final NetworkInterfaceType type;
    public final NetworkInterface networkInterface;

    public NetworkInterfaceData(final NetworkInterfaceType type, final NetworkInterface networkInterface) {
        this.type = type;
        this.networkInterface = networkInterface;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this)
            return true;
        if (!(other instanceof NetworkInterfaceData))
            return false;
        final NetworkInterfaceData data = (NetworkInterfaceData) other;
        final NetworkInterfaceType otherType = data.type;
        final NetworkInterfaceType ownType = this.type;
        // A null type equals only another null type, and the interface below is checked the same
        // way.
        if (ownType == null ? otherType != null : !ownType.equals(otherType))
            return false;
        final NetworkInterface otherInterface = data.networkInterface;
        final NetworkInterface ownInterface = this.networkInterface;
        if (ownInterface == null ? otherInterface != null : !ownInterface.equals(otherInterface))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final NetworkInterfaceType ownType = this.type;
        // Each null field adds 43, so with both fields null the hash is (43 + 59) * 59 + 43 =
        // 6061.
        int result = ((ownType == null ? 43 : ownType.hashCode()) + 59) * 59;
        final NetworkInterface ownInterface = this.networkInterface;
        return result + (ownInterface != null ? ownInterface.hashCode() : 43);
    }

    @Override
    public String toString() {
        final String typePart = "NetworkInterfaceManager.NetworkInterfaceData(mType=" + this.type;
        final String interfacePart = ", mInterface=" + this.networkInterface + ")";
        return typePart + interfacePart;
    }
}
