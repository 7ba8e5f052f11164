package unnamed;

/**
 * The form of a property description (the form flag of a PTP device property or an MTP object
 * property): no form, a range (minimum, maximum, step), an enumeration of values, or one of the
 * MTP forms. The parsers switch on ordinal(), so the order is fixed: Undefined stands at 7, where
 * both parsers treat the form as unknown.
 */
public enum FormType {
    None(0x00),
    Range(0x01),
    Enumeration(0x02),
    DateTime(0x03),
    FixedLengthArray(0x04),
    RegularExpression(0x05),
    ByteArray(0x06),
    Undefined(-1),
    LongString(0xFF);

    public final int code;

    FormType(int code) {
        this.code = code;
    }

    /**
     * Only the low 8 bits are compared, so a signed byte -1 gives LongString. An unknown code is
     * logged and gives Undefined.
     */
    public static FormType fromCode(int value) {
        for (FormType formType : values()) {
            if (formType.code == (value & 0xFF)) {
                return formType;
            }
        }
        LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown code ["));
        return Undefined;
    }
}
