package unnamed;

/** The icon a screen's header shows for going back. */
public enum NavigationIcon {
    BACK
}
