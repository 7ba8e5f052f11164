/*
 * Holds the views of one row in a monitor list and forwards that row's clicks and touches to the
 * owning MonitorListAdapter, passing position so the adapter's listener knows which row acted.
 * equals, hashCode and toString cover the row position and its views, but not the adapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorListItemParts;

public final class MonitorListViewHolder implements View.OnClickListener, View.OnTouchListener
{

    public int position;
    public View view;
    public MonitorListItemParts itemView;
    public LinearLayout infoIcon;
    public LinearLayout settingIcon;
    public CompoundButton radioButton;

    public MonitorListAdapter adapter;

    @Override
    public final boolean equals(final Object obj) {
        // view is compared through view.equals without a null guard, so it must be set before
        // comparing or hashing; the other views may be null and then match only null.
        return (obj == this) || (obj instanceof MonitorListViewHolder) && position == ((MonitorListViewHolder)obj).position && view.equals(((MonitorListViewHolder)obj).view) && ((itemView == null) ? (((MonitorListViewHolder)obj).itemView == null) : itemView.equals(((MonitorListViewHolder)obj).itemView)) && ((infoIcon == null) ? (((MonitorListViewHolder)obj).infoIcon == null) : infoIcon.equals(((MonitorListViewHolder)obj).infoIcon)) && ((settingIcon == null) ? (((MonitorListViewHolder)obj).settingIcon == null) : settingIcon.equals(((MonitorListViewHolder)obj).settingIcon)) && ((radioButton == null) ? (((MonitorListViewHolder)obj).radioButton == null) : radioButton.equals(((MonitorListViewHolder)obj).radioButton));
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 59 and puts 43 in place of a null field, over the same six fields that
        // equals compares.
        return (((((59 + position) * 59 + view.hashCode()) * 59 + ((itemView == null) ? 43 : itemView.hashCode())) * 59 + ((infoIcon == null) ? 43 : infoIcon.hashCode())) * 59 +
                ((settingIcon == null) ? 43 : settingIcon.hashCode())) * 59 + ((radioButton != null) ? radioButton.hashCode() : 43);
    }

    @Override
    public final void onClick(final View view) {
        // With no listener set, clicks are dropped.
        if(adapter.listener == null)
            return;
        // A click on the view with this id calls no listener method; a click on the id below
        // reports a level change, and any other view selects the row.
        if(view.getId() == 2131297024) {
            adapter.listener.getClass();
            return;
        }
        if(view.getId() == 2131298153)
            adapter.listener.onLevelChanged(position);
        else
            adapter.listener.onSelect(position);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        final boolean handled = false;
        // Action 0 is ACTION_DOWN, which clears adapter.touching and records the touched view; 1
        // is ACTION_UP, which sets touching and clears the recorded view.
        switch(event.getAction()) {
            default:
                break;
            case 0:
                adapter.touching = handled;
                adapter.touchedView = view;
                break;
            case 1:
                adapter.touching = true;
                adapter.touchedView = null;
                break;
        }
        // On ACTION_CANCEL (3) the view is only redrawn, and the adapter's touch state is left as
        // it was.
        if(event.getAction() == 3)
            view.postInvalidate();
        // Always returns false, so the event is not consumed and normal click handling still runs.
        return handled;
    }

    @Override
    public final String toString() {
        return "MonitorListUIAdapter.ViewHolder(position=" + position + ", view=" + view + ", itemView=" + itemView + ", infoIcon=" + infoIcon + ", settingIcon=" + settingIcon + ", radioButton=" + radioButton + ')';
    }
}
