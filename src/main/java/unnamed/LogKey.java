/*
 * Each constant holds the exact string that an action-log event stores the field under, and
 * getValue hands it out through the FieldName interface.
 */
package unnamed;

/** The fields of the action-log events, each under the name the event stores it with. */
public enum LogKey implements FieldName {
    STATUS("status"),
    MODE("mode"),
    FAVORITE_FUNCTION("favoriteFunction"),
    ITEM_NUMBER("itemNumber"),
    BUTTON_NAME("buttonName"),
    CUSTOM_VALUE("customValue"),
    MODEL_NAME("modelName"),
    MODEL_SERIAL_NUMBER("modelSerialNumber"),
    CONNECTION_METHOD("connectionMethod"),
    CONNECTION_RESULT("connectionResult"),
    /**
     * Unlike the other names, these two begin with a capital letter, and the string goes out
     * exactly as written.
     */
    WIFI_TYPE("WifiType"),
    WIFI_FREQUENCY("WifiFrequency"),
    HIGH_RES_STATUS("highResStatus"),
    FUNCTION_MODE("functionMode"),
    FIRMWARE_VERSION("firmwareVersion"),
    NAME("name");

    public final String value;

    LogKey(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
