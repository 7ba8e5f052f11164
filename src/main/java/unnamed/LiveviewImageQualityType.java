package unnamed;

/** Quality of the live view images; High is sent as code 3 and Low as code 2. */
public enum LiveviewImageQualityType {
    Undefined,
    High,
    Low;

    /** The type of the given name, or null for a name that is none. */
    public static LiveviewImageQualityType parse(String name) {
        for (LiveviewImageQualityType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static LiveviewImageQualityType fromValue(String name) {
        return parse(name);
    }
}
