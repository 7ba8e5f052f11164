package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorListItemParts;

/**
 * The adapter of the monitor's setting lists (MonitorListUILayout's list views): one row a choice,
 * drawn as a MonitorListItemParts row (layout_monitor_list_item) whose radio is checked on the
 * selected row; rows marked disabled are shown dimmed and take no clicks. A row click goes to
 * listener through its MonitorListViewHolder, which also keeps the row under the finger (touching,
 * touchedView).
 */
public final class MonitorListAdapter extends BaseAdapter {
    public final List<Object> items = new ArrayList<>();
    public Map<Integer, Boolean> enabledRows = new HashMap<>();
    public int selectedIndex = -1;
    public int defaultIndex = -1;
    /** One past the index MonitorListUILayout.setFirstListIndex was given. */
    public int firstIndex;
    public MonitorListSelectListener listener;
    public boolean touching;
    public View touchedView;

    /** The rows' labels, the selected row and each row's enabled flag (a missing row is enabled). */
    public void showItems(List labels, int selected, Map<Integer, Boolean> enabled) {
        items.clear();
        items.addAll(labels);
        selectedIndex = selected;
        enabledRows = enabled == null ? new HashMap<>() : enabled;
        notifyDataSetChanged();
    }

    public void setItems(List values, int selected, int defaultIndex, Map<Integer, Boolean> enabled) {
        this.defaultIndex = defaultIndex;
        showItems(values, selected, enabled);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        Boolean enabled = enabledRows.get(position);
        return enabled == null || enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonitorListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_monitor_list_item, parent, false);
            holder = new MonitorListViewHolder();
            holder.view = convertView;
            holder.itemView = (MonitorListItemParts) convertView;
            holder.radioButton = holder.itemView.radioButton;
            holder.adapter = this;
            convertView.setOnClickListener(holder);
            convertView.setOnTouchListener(holder);
            convertView.setTag(holder);
        } else {
            holder = (MonitorListViewHolder) convertView.getTag();
        }
        holder.position = position;
        boolean enabled = isEnabled(position);
        Object item = items.get(position);
        // A row reads as its label where the item gives one (a stream setting: its name).
        holder.itemView.titleText.setText(item instanceof LabelProvider ? ((LabelProvider) item).provideLabel(parent.getContext()) : String.valueOf(item));
        holder.radioButton.setChecked(position == selectedIndex);
        convertView.setEnabled(enabled);
        convertView.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        return convertView;
    }
}
