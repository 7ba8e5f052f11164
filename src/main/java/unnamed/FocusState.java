package unnamed;

public enum FocusState {
    NotFocused, // 0x0
    Focused     // 0x1
}
