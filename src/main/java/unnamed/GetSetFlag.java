package unnamed;

/**
 * Whether the camera reports a property as enabled (True), disabled (False) or shown only
 * (DispOnly). The property store's listings switch on ordinal(): True is 1 and DispOnly 2.
 */
public enum GetSetFlag {
    False,
    True,
    DispOnly
}
