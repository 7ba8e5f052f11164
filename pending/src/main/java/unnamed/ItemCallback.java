/*
 * Callback over zg2 items: one method returns a boolean, the other passes a flag.
 */
package unnamed;

public abstract interface ItemCallback {
    public abstract boolean offerItem(zg2 menu);
    public abstract void setItemState(zg2 menu, boolean flag);
}
