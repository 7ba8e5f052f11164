package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemGrid;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemList;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListView;

/**
 * The one adapter that a ClipListView's grid and list share: clips is the list that setClipList
 * refills and sorts in place. The grid gets ClipListItemGrid cells and the list ClipListItemList
 * rows; each gets the taskBuilder (for its thumbnail) before it is bound, and a check box when the
 * list's sorter (the browser) lets that clip be checked.
 */
public final class ClipAdapter extends BaseAdapter {
    public final ClipListView clipListView;
    public final Context context;
    public final ArrayList clips = new ArrayList();
    public ConnectorDependencies taskBuilder;

    public ClipAdapter(ClipListView clipListView, Context context) {
        this.clipListView = clipListView;
        this.context = context;
    }

    @Override
    public int getCount() {
        return clips.size();
    }

    @Override
    public MediaClip getItem(int position) {
        return (MediaClip) clips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaClip clip = getItem(position);
        boolean selectable = clipListView.clipSorter.onClipSelected(clip);
        if (parent instanceof GridView) {
            ClipListItemGrid cell = convertView instanceof ClipListItemGrid ? (ClipListItemGrid) convertView
                    : (ClipListItemGrid) LayoutInflater.from(context).inflate(R.layout.layout_clip_list_item_grid, parent, false);
            cell.setTaskBuilder(taskBuilder);
            cell.bind(clip, selectable, this);
            return cell;
        }
        ClipListItemList row = convertView instanceof ClipListItemList ? (ClipListItemList) convertView
                : (ClipListItemList) LayoutInflater.from(context).inflate(R.layout.layout_clip_list_item_list, parent, false);
        row.setTaskBuilder(taskBuilder);
        row.bind(clip, selectable, this);
        return row;
    }
}
