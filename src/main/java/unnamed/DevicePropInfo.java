package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Set;

/**
 * One property of the camera's device property dataset: its code and data type, whether it can be
 * set and is enabled, its default and current value (numbers, or strings for STR properties), and
 * its form: a range (minimum, maximum, step) or an enumeration (the supported values and the
 * list of values that can be set). Values that a property does not carry are -1 or null.
 */
public final class DevicePropInfo {
    public final CameraPropertyCode propertyCode;
    public final ValueType valueType;
    public final FormFlag formFlag;
    public final GetSetFlag getSetFlag;
    public final long defaultValue;
    public final long currentValue;
    public final String defaultString;
    public final String currentString;
    public final FormType formType;
    public final long minValue;
    public final long maxValue;
    public final long stepSize;
    public final Set supportedValues;
    public final List settableValues;

    public DevicePropInfo(CameraPropertyCode propertyCode, ValueType valueType, FormFlag formFlag, GetSetFlag getSetFlag,
            long defaultValue, long currentValue, String defaultString, String currentString, FormType formType,
            long minValue, long maxValue, long stepSize, Set supportedValues, List settableValues) {
        this.propertyCode = propertyCode;
        this.valueType = valueType;
        this.formFlag = formFlag;
        this.getSetFlag = getSetFlag;
        this.defaultValue = defaultValue;
        this.currentValue = currentValue;
        this.defaultString = defaultString;
        this.currentString = currentString;
        this.formType = formType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.supportedValues = supportedValues;
        this.settableValues = settableValues;
    }

    /**
     * Reads one value of the given type from the buffer (in the buffer's byte order): signed types
     * are sign-extended, unsigned ones zero-extended. A value that does not fit in a long (128-bit
     * and array types) is read past and gives -1, as does a type with no value.
     */
    public static long readValue(ValueType valueType, ByteBuffer buffer) {
        switch (valueType) {
            case INT8:
                return buffer.get();
            case UINT8:
                return buffer.get() & 0xFFL;
            case INT16:
                return buffer.getShort();
            case UINT16:
                return buffer.getShort() & 0xFFFFL;
            case INT32:
                return buffer.getInt();
            case UINT32:
                return buffer.getInt() & 0xFFFFFFFFL;
            case INT64:
            case UINT64:
                return buffer.getLong();
            case INT128:
            case UINT128:
                buffer.position(buffer.position() + 16);
                return -1L;
            case AINT8:
            case AUINT8:
                skipArray(buffer, 1);
                return -1L;
            case AINT16:
            case AUINT16:
                skipArray(buffer, 2);
                return -1L;
            case AINT32:
            case AUINT32:
                skipArray(buffer, 4);
                return -1L;
            case AINT64:
            case AUINT64:
                skipArray(buffer, 8);
                return -1L;
            case AINT128:
            case AUINT128:
                skipArray(buffer, 16);
                return -1L;
            default:
                return -1L;
        }
    }

    /**
     * The bytes of one value of the given type as a property value is sent (little-endian, the
     * size readValue reads for the type). Only the scalar types carry a long.
     */
    public static byte[] encodeValue(ValueType valueType, long value) {
        int size;
        switch (valueType) {
            case INT8:
            case UINT8:
                size = 1;
                break;
            case INT16:
            case UINT16:
                size = 2;
                break;
            case INT32:
            case UINT32:
                size = 4;
                break;
            case INT64:
            case UINT64:
                size = 8;
                break;
            default:
                throw new IllegalArgumentException(valueType + " holds no single value");
        }
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value);
        byte[] bytes = new byte[size];
        System.arraycopy(buffer.array(), 0, bytes, 0, size);
        return bytes;
    }

    /** An array is a 32-bit element count followed by the elements. */
    private static void skipArray(ByteBuffer buffer, int elementSize) {
        long count = buffer.getInt() & 0xFFFFFFFFL;
        buffer.position((int) (buffer.position() + count * elementSize));
    }
}
