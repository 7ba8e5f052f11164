package unnamed;

/** The fields of the app's service info in the action log, each under the name it is stored with. */
public enum InfoKey implements FieldName {
    DEVICE_UUID("deviceUuid"),
    PROFILE_USER_ID("profileUserId"),
    BILLING_STATUS("billingStatus"),
    BILLING_EXPIRE_DATE("billingExpireDate");

    public final String value;

    InfoKey(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
