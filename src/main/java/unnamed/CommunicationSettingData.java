/*
 * Holds the settings for reaching a device over IP or USB: credentials, model, serial number,
 * version, address, port, fingerprint and the Android UsbDevice. All fields are final and set once
 * by the constructor. equals and hashCode cover every field, treating a null field as equal only
 * to another null. toString prints protocol 1 as IP and 2 as USB.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class CommunicationSettingData {
    public final int connectionProtocol;
    public final String userName;
    public final String password;
    public final String modelName;
    public final String serialNumber;
    public final String version;
    public final String ipAddress;
    public final int port;
    public final String fingerPrint;
    public final UsbDevice usbDevice;

    public CommunicationSettingData(int connectionProtocol, String userName, String password, String modelName, String serialNumber, String version, String ipAddress, int port, String fingerPrint, UsbDevice usbDevice) {
        this.connectionProtocol = connectionProtocol;
        this.userName = userName;
        this.password = password;
        this.modelName = modelName;
        this.serialNumber = serialNumber;
        this.version = version;
        this.ipAddress = ipAddress;
        this.port = port;
        this.fingerPrint = fingerPrint;
        this.usbDevice = usbDevice;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommunicationSettingData)) {
            return false;
        }
        CommunicationSettingData other = (CommunicationSettingData) o;
        // The primitive port is compared first, so mismatched ports return before any string
        // comparison.
        if (this.port != other.port) {
            return false;
        }
        // A protocol of 0 matches only another 0; other values go through StringUtils2.isSame.
        if (this.connectionProtocol == 0 ? other.connectionProtocol != 0 : !StringUtils2.isSame(this.connectionProtocol, other.connectionProtocol)) {
            return false;
        }
        // Each string field uses the same pattern: null equals only null, otherwise String.equals
        // decides.
        if (this.userName == null ? other.userName != null : !this.userName.equals(other.userName)) {
            return false;
        }
        if (this.password == null ? other.password != null : !this.password.equals(other.password)) {
            return false;
        }
        if (this.modelName == null ? other.modelName != null : !this.modelName.equals(other.modelName)) {
            return false;
        }
        if (this.serialNumber == null ? other.serialNumber != null : !this.serialNumber.equals(other.serialNumber)) {
            return false;
        }
        if (this.version == null ? other.version != null : !this.version.equals(other.version)) {
            return false;
        }
        if (this.ipAddress == null ? other.ipAddress != null : !this.ipAddress.equals(other.ipAddress)) {
            return false;
        }
        if (this.fingerPrint == null ? other.fingerPrint != null : !this.fingerPrint.equals(other.fingerPrint)) {
            return false;
        }
        // The USB device is compared last and through UsbDevice.equals, so two separate device
        // objects can still match if that method says so.
        return this.usbDevice == null ? other.usbDevice == null : this.usbDevice.equals(other.usbDevice);
    }

    @Override
    public final int hashCode() {
        // Example: port 80 gives (80 + 59) * 59 = 8201 as the starting value; each later field
        // adds its hash and is multiplied by 59, with int overflow simply wrapping.
        int result = (port + 59) * 59;
        // A protocol of 0 contributes 43, the same constant used for every null field.
        result = (result + (connectionProtocol == 0 ? 43 : StringUtils2.hash(connectionProtocol))) * 59;
        result = (result + (userName == null ? 43 : userName.hashCode())) * 59;
        result = (result + (password == null ? 43 : password.hashCode())) * 59;
        result = (result + (modelName == null ? 43 : modelName.hashCode())) * 59;
        result = (result + (serialNumber == null ? 43 : serialNumber.hashCode())) * 59;
        result = (result + (version == null ? 43 : version.hashCode())) * 59;
        // 59 * 59: an empty slot sits between ipAddress and fingerPrint
        result = (result + (ipAddress == null ? 43 : ipAddress.hashCode())) * 3481;
        result = (result + (fingerPrint == null ? 43 : fingerPrint.hashCode())) * 59;
        return result + (usbDevice == null ? 43 : usbDevice.hashCode());
    }

    @Override
    public final String toString() {
        // The label and the m-prefixed names are fixed text; "mFileData=" is always printed with
        // nothing after it because no field supplies a value.
        StringBuilder builder = new StringBuilder("CommunicationModuleSettingData(mConnectionProtocol=");
        String protocol;
        // Any protocol other than 1 or 2, including 0, prints as "null".
        if (connectionProtocol == 1) {
            protocol = "IP";
        } else if (connectionProtocol == 2) {
            protocol = "USB";
        } else {
            protocol = "null";
        }
        return builder.append(protocol).append(", mUserName=").append(userName)
                .append(", mPassword=").append(password).append(", mModelName=").append(modelName)
                .append(", mSerialNumber=").append(serialNumber).append(", mVersion=").append(version)
                .append(", mIpAddress=").append(ipAddress).append(", mPort=").append(port)
                .append(", mFileData=, mFingerPrint=").append(fingerPrint).append(", mUsbDevice=").append(usbDevice)
                .append(")").toString();
    }
}
