/*
 * Encryption types, each with an int code and a display label; toString returns the label.
 */
package unnamed;

public enum EncryptionType {
    Undefined(0xff,"Undefined"),
    None(0x01,"None"),
    AES_128(0x02,"AES_128"),
    AES_192(0x03,"AES_192"),
    AES_256(0x04,"AES_256");

    public final int value;
    public final String label;

    EncryptionType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Only the low byte of the input is compared, so 0x102 matches AES_128's 0x02. A code with no
     * match is logged and yields Undefined.
     */
    public static EncryptionType fromValue(int value){
        for(EncryptionType at:values()){ if(at.value == (value & 0xff)) return at;}
        LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown value ["));
        return Undefined;
    }

    @Override
    public final String toString() {
        return label;
    }
}
