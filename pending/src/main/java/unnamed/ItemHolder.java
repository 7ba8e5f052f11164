/*
 * Plain holder for one item's view, label, presenter, model and state.
 */
package unnamed;

import android.view.View;

public final class ItemHolder
{
    public View view;
    public String label;
    public WindowIdHolder presenter;
    public ItemModel model;
    public ItemState state;
}
