/*
 * Value type for the fields read from a QR code: model name, serial number, user name, password
 * and fingerprint. All five fields start as empty strings rather than null.
 */
package unnamed;

public final class QrCodeData {

    public String modelName = "";
    public String serialNo = "";
    public String userName = "";
    public String password = "";
    public String fingerPrint = "";

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof QrCodeData) {
                QrCodeData qrCodeData = (QrCodeData) obj;
                return modelName.equals(qrCodeData.modelName)
                        && serialNo.equals(qrCodeData.serialNo)
                        && userName.equals(qrCodeData.userName)
                        && password.equals(qrCodeData.password)
                        && fingerPrint.equals(qrCodeData.fingerPrint);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 59 in field order. With every field empty, each
        // hashCode is 0, so the result is 59 × 59^4.
        return fingerPrint.hashCode() + (password.hashCode() + (userName.hashCode() + (serialNo.hashCode() + (modelName.hashCode() + 59) * 59) * 59) * 59) * 59;
    }

    @Override
    public final String toString() {
        // The labels use m-prefixed names and print the password in plain text.
        StringBuilder sb = new StringBuilder("QrCodeData(mModelName=");
        sb.append(modelName);
        sb.append(", mSerialNo=");
        sb.append(serialNo);
        sb.append(", mUserName=");
        sb.append(userName);
        sb.append(", mPassword=");
        sb.append(password);
        sb.append(", mFingerPrint=");
        return StringUtils2.appendLastString(sb, fingerPrint, ")");
    }

    static {
        LoggerFactory.getLogger(QrCodeData.class.getName());
    }
}
