/*
 * Parses the text of a connection QR code into the fields of one QrCodeData and reports the
 * outcome as a ScanResult. The text must start with CONNECT: followed by semicolon-separated
 * key:value entries. The single-letter keys F, M, P, S and U fill the fingerprint, model name,
 * password, serial number and user name. equals, hashCode and toString depend on data alone.
 */
package unnamed;

public final class QrCodeDecoder {
    public static final Logger2 logger = LoggerFactory.getLogger(QrCodeDecoder.class.getName());
    public QrCodeData data = new QrCodeData();

    public final ScanResult parseQrCode(String text) {
        // Empty text or a missing prefix fails before any field is changed.
        if (text.isEmpty() || !text.startsWith("CONNECT:")) {
            return ScanResult.ILLEGAL_DATA;
        }
        // replace removes every occurrence of the prefix, not only the leading one. A trailing
        // semicolon gives no empty entry because split drops trailing empty strings, but two
        // adjacent semicolons do give one and fail the scan, leaving fields set by earlier entries
        // in data.
        for (String entry : text.replace("CONNECT:", "").split(";")) {
            if (entry.isEmpty()) {
                return ScanResult.ILLEGAL_DATA;
            }
            // split drops trailing empty strings, so "M:" yields one part and fails, while a colon
            // inside the value yields three parts and also fails.
            String[] parts = entry.split(":");
            if (parts.length != 2) {
                logger.warn("Unexpected format");
                return ScanResult.ILLEGAL_DATA;
            }
            // Values of two characters or fewer are skipped without error. Longer ones lose their
            // first and last character, so "M:'XYZ'" stores XYZ as the model name.
            if (parts[1].length() > 2) {
                StringBuilder sb = new StringBuilder(parts[1]);
                sb.delete(0, 1);
                StringBuilder value = sb.deleteCharAt(sb.length() - 1);
                String key = parts[0];
                key.getClass();
                char keyIndex = 65535;
                // Each of these keys hashes to its own character code (70 is F), and equals
                // confirms the match. Any other key leaves keyIndex at 65535 and reaches the
                // default branch.
                switch (key.hashCode()) {
                    case 70:
                        if (key.equals("F")) {
                            keyIndex = 0;
                            break;
                        }
                        break;
                    case 77:
                        if (key.equals("M")) {
                            keyIndex = 1;
                            break;
                        }
                        break;
                    case 80:
                        if (key.equals("P")) {
                            keyIndex = 2;
                            break;
                        }
                        break;
                    case 83:
                        if (key.equals("S")) {
                            keyIndex = 3;
                            break;
                        }
                        break;
                    case 85:
                        if (key.equals("U")) {
                            keyIndex = 4;
                            break;
                        }
                        break;
                }
                switch (keyIndex) {
                    case 0:
                        this.data.fingerPrint = String.valueOf(value);
                        break;
                    case 1:
                        this.data.modelName = String.valueOf(value);
                        break;
                    case 2:
                        this.data.password = String.valueOf(value);
                        break;
                    case 3:
                        this.data.serialNo = String.valueOf(value);
                        break;
                    case 4:
                        this.data.userName = String.valueOf(value);
                        break;
                    default:
                        // An unknown key is logged and ignored and does not fail the scan.
                        logger.debug("unknown data {} : {})", parts[0], parts[1]);
                        break;
                }
            }
        }
        // The fingerprint is not checked: success needs only a non-empty model name, serial
        // number, user name and password. This method never resets data, so values from an earlier
        // call on the same decoder also count.
        return (this.data.modelName.isEmpty() || this.data.serialNo.isEmpty() || this.data.userName.isEmpty() || this.data.password.isEmpty()) ? ScanResult.EMPTY_DATA : ScanResult.SCAN_SUCCESS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrCodeDecoder)) {
            return false;
        }
        QrCodeDecoder qrCodeDecoder = (QrCodeDecoder) obj;
        QrCodeData qrCodeData = this.data;
        QrCodeData otherData = qrCodeDecoder.data;
        return qrCodeData == null ? otherData == null : qrCodeData.equals(otherData);
    }

    @Override
    public final int hashCode() {
        QrCodeData qrCodeData = this.data;
        // Null data hashes to 102, that is 59 plus 43.
        return 59 + (qrCodeData == null ? 43 : qrCodeData.hashCode());
    }

    @Override
    public final String toString() {
        return "QrCodeDecoderModel(qrCodeData=" + this.data + ")";
    }
}
