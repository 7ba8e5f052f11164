package unnamed;

/**
 * Mutable holder for one PtpResponseCode; item is null until assigned.
 */
public final class Holder {
    public PtpResponseCode item;
}
