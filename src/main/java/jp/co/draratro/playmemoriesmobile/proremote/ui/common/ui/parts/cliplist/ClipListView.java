/*
 * Hosts a grid and a list of MediaClips stacked over each other, both fed by one ClipAdapter and
 * one item-click listener. setClipList replaces the adapter's clips, sorts them by the stored sort
 * preference, and restores a scroll position on whichever view the grid preference selects.
 * setListPosition must be called first for that position to apply. getListPosition reads the first
 * visible position from whichever view is visible.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSort;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSortData;

import unnamed.ActionLogConfigParser;
import unnamed.ClipAdapter;
import unnamed.ClipSorter;
import unnamed.ConnectorDependencies;
import unnamed.ClipItemClickListener;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MediaClip;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;

public class ClipListView extends FrameLayout {
    public static final Logger2 logger;
    /**
     * Created in each constructor. Row views reach it through the adapter to report selection
     * changes.
     */
    public ClipSorter clipSorter;
    public ClipAdapter adapter;
    public GridView gridView;
    public ListView listView;
    /**
     * Pending scroll position. The next setClipList applies it and then resets it to 0.
     */
    public int listPosition;
    static {
        logger = LoggerFactory.getLogger(ClipListView.class.getName());
    }


    public ClipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipSorter = new ActionLogConfigParser();
        logger.info("ClipListView Created.");
        initViews(context);
    }

    public ClipListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipSorter = new ActionLogConfigParser();
        logger.info("ClipListView Created.");
        initViews(context);
    }

    public ClipListView(Context context) {
        super(context);
        clipSorter = new ActionLogConfigParser();
        logger.info("ClipListView Created.");
        initViews(context);
    }

    /**
     * Both layouts fill this frame, and the list layout is added after the grid, so it is drawn
     * above it. The bottom padding, with clipToPadding off, lets the last items scroll clear of
     * the padded area.
     */
    public final void initViews(Context context) {
        adapter = new ClipAdapter(this, context);
        ClipItemClickListener listener = new ClipItemClickListener();
        listener.target = this;
        VarHandle.storeStoreFence();
        ViewGroup gridLayout = (ViewGroup) View.inflate(context, R.layout.grid_layout, null);
        addView(gridLayout, new LayoutParams(-1, -1));
        gridView = (GridView) gridLayout.findViewById(R.id.clipListViewGrid);
        gridView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.init_layout));
        gridView.setClipToPadding(false);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(listener);
        ViewGroup listLayout = (ViewGroup) View.inflate(context, R.layout.list_layout, null);
        addView(listLayout, new LayoutParams(-1, -1));
        listView = (ListView) listLayout.findViewById(R.id.clipListViewList);
        listView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.init_layout));
        listView.setClipToPadding(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }

    public int getListPosition() {
        ListView listView = this.listView;
        // 0 is View.VISIBLE. If the list is not visible, the grid is taken to be the one shown.
        if (listView.getVisibility() == 0) {
            return listView.getFirstVisiblePosition();
        }
        GridView gridView = this.gridView;
        return gridView.getFirstVisiblePosition();
    }

    public void setClipList(List<MediaClip> clipList) {
        ArrayList adapterList = adapter.clips;
        // A null list empties the adapter instead of failing.
        if (clipList == null) {
            adapterList.clear();
        } else {
            adapterList.clear();
            adapterList.addAll(clipList);
        }
        ClipSortData defaultData = ClipSortData.getDefault();

        ClipSortData clipSortData = (ClipSortData) PreferenceStore.store.get(PreferenceKey.CLIP_SORT, defaultData);
        // The ClipSort works on the adapter's own list. Its boolean is true only when the stored
        // sort condition equals 1.
        ClipSort clipSort = new ClipSort(clipSortData.getSortTarget(), 1 == clipSortData.getSortCondition(), adapterList);
        clipSort.sort();

        // Reassigning the adapter makes both views reload from the new contents.
        gridView.setAdapter(adapter);
        listView.setAdapter(adapter);
        // The grid is the default when the preference is unset. For example, after
        // setListPosition(12) the chosen view jumps to item 12, and the next call without a new
        // position starts at 0.
        if (PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true)) {
            gridView.setSelection(listPosition);
        } else {
            listView.setSelection(listPosition);
        }
        listPosition = 0;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setTaskBuilder(ConnectorDependencies taskBuilder) {
        adapter.taskBuilder = taskBuilder;
    }
}
