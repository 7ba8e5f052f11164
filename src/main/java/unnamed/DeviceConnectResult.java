/*
 * An immutable record of one device connection attempt: a result code, the connector, user names
 * and passwords for the wireless module and the camera device, a connector list, a first flag and
 * a fingerprint.
 */
package unnamed;

import java.util.ArrayList;

public final class DeviceConnectResult {
   public final int mResult;
   public final CameraDevice2 mConnector;
   public final String mWirelessModuleUserName;
   public final String mWirelessModulePassword;
   public final String mCameraDeviceUserName;
   public final String mCameraDevicePassword;
   public final ArrayList mConnectorList;
   public final boolean mFirst;
   public final String mFingerPrint;

   /**
    * No argument is checked, so any reference may be null, and toString then prints null for it.
    * The list reference is stored as given, not copied, so changes made through the caller's list
    * show in mConnectorList.
    */
   public DeviceConnectResult(int mResult, CameraDevice2 mConnector, String mWirelessModuleUserName, String mWirelessModulePassword, String mCameraDeviceUserName, String mCameraDevicePassword, ArrayList mConnectorList, boolean mFirst, String mFingerPrint) {
      this.mResult = mResult;
      this.mConnector = mConnector;
      this.mWirelessModuleUserName = mWirelessModuleUserName;
      this.mWirelessModulePassword = mWirelessModulePassword;
      this.mCameraDeviceUserName = mCameraDeviceUserName;
      this.mCameraDevicePassword = mCameraDevicePassword;
      this.mConnectorList = mConnectorList;
      this.mFirst = mFirst;
      this.mFingerPrint = mFingerPrint;
   }

   @Override
   public final String toString() {
      // Every field appears in the output, passwords included; mBrowseUrl is a fixed empty label
      // with no backing field, and mResult is rendered through ConstantNames.pairingResultName.
      return new StringBuilder("DeviceConnectResult(mResult=")
         .append(ConstantNames.pairingResultName(this.mResult))
         .append(", mConnector=")
         .append(this.mConnector)
         .append(", mWirelessModuleUserName=")
         .append(this.mWirelessModuleUserName)
         .append(", mWirelessModulePassword=")
         .append(this.mWirelessModulePassword)
         .append(", mCameraDeviceUserName=")
         .append(this.mCameraDeviceUserName)
         .append(", mCameraDevicePassword=")
         .append(this.mCameraDevicePassword)
         .append(", mBrowseUrl=, mConnectorList=")
         .append(this.mConnectorList)
         .append(", mFirst=")
         .append(this.mFirst)
         .append(", mFingerPrint=")
         .append(this.mFingerPrint)
         .append(")")
         .toString();
   }
}
