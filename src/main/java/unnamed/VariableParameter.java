package unnamed;

import java.util.List;

public final class VariableParameter extends BaseState {
    public long timeout;
    public boolean enabled;
    public ExposureValueType type;
    public List initialValues;
    public List options;
    public String prefix;
    public String suffix;
    /** The text the FPS button shows for the value now (prefix, value and suffix as the camera state gives them); empty until set. */
    public String displayText = "";

    public VariableParameter() {
        // Both lists share the same EmptyLists.EMPTY instance. prefix and suffix start as empty
        // strings, not null.
        List list = EmptyLists.EMPTY;
        this.type = ExposureValueType.Variable;
        this.initialValues = list;
        this.options = list;
        this.prefix = "";
        this.suffix = "";
    }
}
