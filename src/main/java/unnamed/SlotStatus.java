package unnamed;

/** A media slot's card: whether one is inserted and whether it is write-protected. */
public final class SlotStatus {
    public boolean isInserted;
    public boolean isWriteProtected;
}
