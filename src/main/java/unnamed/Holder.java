package unnamed;

/**
 * Mutable holder for one ErrorCode3; item is null until assigned.
 */
public final class Holder {
    public ErrorCode3 item;
}
