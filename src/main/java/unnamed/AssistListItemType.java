package unnamed;

/**
 * The place of a row in the monitor's assist list: a plain row, a group header (Parent) or a row
 * under a header (Child).
 */
public enum AssistListItemType {
    None,
    Parent,
    Child
}
