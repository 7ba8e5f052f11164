package unnamed;

/** The selection state of a list (ListState.state): None while no item of it is chosen. */
public enum SelectionState {
    None
}
