/*
 * Draws one job list tab: an icon chosen by jobType, a background whose color follows the
 * selection, and a divider. setSelected is the single place that repaints all three. The item also
 * takes every touch from its children, so it acts as one clickable view for JobListTab.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.joblist.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;

import unnamed.ContextColors;

public class JobListTabItem extends FrameLayout {
    public int index;
    public JobListType jobType;
    public AlphaImageViewLight icon;
    public View background;
    public View divider;
    public boolean selected;


    /**
     * Unlike the other constructors this one doesn't inflate. icon, background and divider stay
     * null until the caller sets jobType and calls initView, as JobListTab.addTab does.
     */
    public JobListTabItem(Context context) {
        super(context);
    }

    public JobListTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JobListTabItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_joblist_tab_item, this);
        index = 0;
        icon = findViewById(R.id.joblisttab_icon);
        background = findViewById(R.id.joblisttab_background);
        divider = findViewById(R.id.joblisttab_divider1);
        // setSelected reads jobType through the icon switch. A null jobType, as when inflated from
        // a layout file, gets resource id 0.
        setSelected(false);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Passing the state to super also sets it on the child views, so the icon's selector
        // drawable shows the matching state.
        super.setSelected(selected);
        icon.setImageResource(getIconImageResourceId());
        background.setBackgroundColor(ContextColors.getColor(getContext(), selected ? R.color.joblist_list_background_selected : R.color.joblist_tab_background));
        // The divider gets the same color whether or not the tab is selected.
        divider.setBackgroundColor(ContextColors.getColor(getContext(), R.color.joblist_tab_icon_text_selected));
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Returns 0 for a null jobType and for any type other than TRANSFER or IMPORT.
     * setImageResource(0) leaves the icon with no image.
     */
    private int getIconImageResourceId() {
        if (jobType == null) {
            return 0;
        }
        switch (jobType) {
            case TRANSFER:
                return R.drawable.selector_joblist_tab_transfer;
            case IMPORT:
                return R.drawable.selector_joblist_tab_import;
            default:
                return 0;
        }
    }

    /**
     * Returning true routes every touch to this view's own handling, so a tap anywhere on the item
     * fires its click listener.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
