/*
 * Applies a clip sort choice taken from two radio groups when clicked. Each checked button's tag
 * is read as the sort key or the sort order. The pair is saved under the clip-sort preference, the
 * fragment's clip list is reloaded from its model, and the dialog is dismissed. With no adapter
 * nothing is saved or refreshed.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSortData;

public final class ClipSortListener implements View.OnClickListener {
    public RadioGroup sortKeyGroup;
    public RadioGroup sortOrderGroup;
    public ClipSortSelector sorter;

    @Override
    public final void onClick(View view) {
        String sortKey;
        int sortOrder;
        ClipSortSelector sorter = this.sorter;
        View rootView = sorter.rootView;

        // getCheckedRadioButtonId returns -1 when nothing is checked; the key then falls back to
        // an empty string.
        int checkedId = this.sortKeyGroup.getCheckedRadioButtonId();
        if(checkedId != -1) {
            sortKey = ((String)rootView.findViewById(checkedId).getTag());
        }
        else {
            sortKey = "";
        }

        checkedId = this.sortOrderGroup.getCheckedRadioButtonId();
        if(checkedId != -1) {
            // The order button's tag must be an Integer; with no selection the order defaults to
            // 1.
            sortOrder = ((Integer)rootView.findViewById(checkedId).getTag()).intValue();
        }
        else {
            sortOrder = 1;
        }

        DispatchAdapter adapter = sorter.dispatchAdapter;
        if(adapter != null) {
            ClipBrowserFragment fragment = (ClipBrowserFragment)adapter.target;
            ClipSortSelector dialog = (ClipSortSelector)adapter.argument;
            ClipSortData data = new ClipSortData(sortKey, sortOrder);
            // The choice is saved before the clip list is fetched and pushed to the view, then the
            // dialog closes.
            PreferenceStore.put(PreferenceKey.CLIP_SORT, data);
            ArrayList clips = fragment.browserModel.getClips();
            fragment.browserPresenter.clipListView.setClipList(clips);
            dialog.dismiss(false);
        }
    }
}
