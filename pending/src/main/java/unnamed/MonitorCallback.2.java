package unnamed;

/**
 * The rest of MonitorCallback: the dismiss branch of kind 25, which nothing creates, for a
 * MonitorFragment dialog slot (dialogSlot) that no file holds.
 */
final class MonitorCallback {
    public final int kind;

   public MonitorFragment owner;

   public MonitorCallback(int kind) {
       this.kind = kind;
   }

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
