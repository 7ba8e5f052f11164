/*
 * Value type codes with lookup by code. Each A-prefixed code equals its plain counterpart's code
 * plus 16384, and STR uses 65535.
 */
package unnamed;

public enum ValueType {
    Undefined(0),
    INT8(1),
    UINT8(2),
    INT16(3),
    UINT16(4),
    INT32(5),
    UINT32(6),
    INT64(7),
    UINT64(8),
    INT128(9),
    UINT128(10),
    AINT8(16385),
    AUINT8(16386),
    AINT16(16387),
    AUINT16(16388),
    AINT32(16389),
    AUINT32(16390),
    AINT64(16391),
    AUINT64(16392),
    AINT128(16393),
    AUINT128(16394),
    STR(65535);

    public final int code;

    ValueType(int code) {
        this.code = code;
    }

    public static ValueType fromCode(int value) {
        ValueType[] values = values();
        for (ValueType valueType : values) {
            // Only the low 16 bits of value are compared, so 65541 matches INT32 (code 5); a value
            // that matches no code is logged and returns Undefined.
            if (valueType.code == (value & 65535)) {
                return valueType;
            }
        }
        LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown code ["));
        return Undefined;
    }
}
