/*
 * Holds two address strings and two byte arrays for a receiving connection, with equals and
 * hashCode that compare the arrays by content. The fields are public and mutable, so changing one
 * after the object is stored in a hash-based collection changes its hash and can make it
 * unfindable.
 */
package unnamed;

import java.util.Arrays;

// This class represents the information required to start a receiving connection.
public final class StartReceivingInfo {

    /**
     * My IP address
     */
    public String myIpAddress; // mMyIpAddress

    /**
     * TxIP address
     */
    public String txIpAddress; // mTxIpAddress

    /**
     * Cipher key bytes
     */
    public byte[] cipherKeyBytes; // mCipherKeyBytes

    /**
     * Cipher IV bytes
     */
    public byte[] cipherIvBytes; // mCipherIVBytes

    public StartReceivingInfo() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so instanceof admits only this exact type and equals stays
        // symmetric.
        if (!(obj instanceof StartReceivingInfo)) {
            return false;
        }
        StartReceivingInfo other = (StartReceivingInfo) obj;

        // Compare myIpAddress
        if (myIpAddress == null ? other.myIpAddress != null : !myIpAddress.equals(other.myIpAddress)) {
            return false;
        }
        // Compare txIpAddress
        if (txIpAddress == null ? other.txIpAddress != null : !txIpAddress.equals(other.txIpAddress)) {
            return false;
        }
        // Compare cipherKeyBytes
        if (!Arrays.equals(cipherKeyBytes, other.cipherKeyBytes)) {
            // Arrays.equals compares contents, so two distinct arrays with the same bytes match,
            // and two null arrays count as equal.
            return false;
        }
        // Compare cipherIvBytes
        if (!Arrays.equals(cipherIvBytes, other.cipherIvBytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null string adds 43 and each null array adds 0. With every field null: 1*59+43=102,
        // 102*59+43=6061, 6061*59=357599, then 357599*59=21098341.
        int result = 1;
        // Hash myIpAddress
        result = result * 59 + (myIpAddress == null ? 43 : myIpAddress.hashCode());
        // Hash txIpAddress
        result = result * 59 + (txIpAddress == null ? 43 : txIpAddress.hashCode());
        // Hash cipherKeyBytes
        result = result * 59 + Arrays.hashCode(cipherKeyBytes);
        // Hash cipherIvBytes
        result = result * 59 + Arrays.hashCode(cipherIvBytes);
        return result;
    }

    @Override
    public final String toString() {
        // The printed labels use m-prefixed names that differ from the Java field names, and the
        // arrays are shown element by element.
        return "IBaseConnectionInformationManager.StartReceivingInfo(" +
                "mMyIpAddress=" + myIpAddress +
                ", mTxIpAddress=" + txIpAddress +
                ", mCipherKeyBytes=" + Arrays.toString(cipherKeyBytes) +
                ", mCipherIVBytes=" + Arrays.toString(cipherIvBytes) +
                ")";
    }
}
