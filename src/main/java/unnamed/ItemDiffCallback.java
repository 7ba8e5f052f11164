package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Compares the rows of the app's list adapters: a paired-device row stays the same item while
 * only its check state changes (its contents then differ), an assist list row while its name (its
 * key, as AssistSettingsPanel.indexOfItem finds it) stays, so a toggled row is redrawn in place;
 * other rows are the same item when equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof CheckedItem && newItem instanceof CheckedItem) {
            return Objects.equals(((CheckedItem) oldItem).device.address, ((CheckedItem) newItem).device.address);
        }
        if (oldItem instanceof AssistListItem && newItem instanceof AssistListItem) {
            return ((AssistListItem) oldItem).name.equals(((AssistListItem) newItem).name);
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
