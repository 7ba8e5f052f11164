package unnamed;

/**
 * What the communication module of a connection allows (SupportedFunctions.second):
 * hasPending is remote clip browsing, isClosed file transfer and isLocked monitoring.
 */
public final class ShootingFlags {
    public boolean hasPending;
    public boolean isClosed;
    public boolean isLocked;
}
