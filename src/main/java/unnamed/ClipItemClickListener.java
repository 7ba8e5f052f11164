package unnamed;

import android.view.View;
import android.widget.AdapterView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListView;

/**
 * The item click of a clip list's grid and list (ClipListView): the tapped clip goes to the list's
 * listener to be played. Taps that select a clip are taken by the cell's own click area
 * (ClipListItemGrid, ClipListItemList).
 */
public final class ClipItemClickListener implements AdapterView.OnItemClickListener {
    public ClipListView target;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.clipSorter.onPlayClip(target.adapter.getItem(position));
    }
}
