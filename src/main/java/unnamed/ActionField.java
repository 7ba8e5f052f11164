/*
 * Field-name constants whose getValue string equals each constant's own name.
 */
package unnamed;

public enum ActionField implements FieldName {
    localTime("localTime"),
    actionTypeName("actionTypeName");

    public final String value;

    ActionField(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
