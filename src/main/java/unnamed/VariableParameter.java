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
    /** The value as the camera's display shows it (the FPS control's text, the overlay's). */
    public String displayText;
    /** The current frame rate, drawn as a number with its unit while type is Variable. */
    public long value;

    public VariableParameter() {
        // Both lists share the same EmptyLists.EMPTY instance. prefix and suffix start as empty
        // strings, not null.
        List list = EmptyLists.EMPTY;
        this.type = ExposureValueType.Variable;
        this.initialValues = list;
        this.options = list;
        this.prefix = "";
        this.suffix = "";
        this.displayText = "";
    }
}
