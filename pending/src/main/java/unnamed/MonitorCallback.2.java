package unnamed;

/**
 * The rest of MonitorCallback: the dismiss branch of kind 25, which nothing creates, for a
 * MonitorFragment dialog slot (dialogSlot) that no file holds.
 */
public final class MonitorCallback {
    public final int kind;

   public MonitorFragment owner;

   public void handleDismiss(boolean fromUser) {
       int kind = this.kind;
       MonitorFragment owner = this.owner;
       switch (kind) {
           case 25:
               owner.dialogSlot = null;
               return;
       }
   }
}
