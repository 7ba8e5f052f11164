package unnamed;

import android.view.View;

/**
 * View holder for a slot.
 */
public final class SlotViewHolder extends ViewHolderBase {
  /**
   * The constructor sets only the root view; slotContent stays null until assigned.
   */
  public MonitorPanelBinding slotContent;

  public SlotViewHolder(View root) {
    super(root);
  }
}
