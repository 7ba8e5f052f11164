package unnamed;

/**
 * Three priority modes; Undefined is declared first, so its ordinal is 0.
 */
public enum PriorityMode {
    Undefined,
    CameraPriority,
    ApplicationPriority;
}
