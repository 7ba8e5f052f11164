package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The context menu of a device screen (BaseDeviceFragment builds it; the screen adds its items
 * and shows it with updateContextMenu). Each item view is kept with its holder (tag and type) in
 * add order. The listener (the screen) decides which items show (shouldHandleKey), gives a value
 * item its text (getHelpText) and receives the chosen item's tag (onMessage).
 */
public final class ContextMenuState {
    /** Item types, as ContextMenuItemHolder names them. */
    public static final int TITLE = 1;
    public static final int TEXT = 2;
    public static final int TEXT_VALUE = 3;
    public static final int CHECKBOX = 4;
    public static final int SEPARATOR = 5;

    public LinkedHashMap<View, ContextMenuItemHolder> items;
    /** The click listener every selectable item shares. */
    public MenuItemClickListener backListener;
    /** The menu's whole area: shown while the menu is open. */
    public View container;
    /** The column the item views are added to. */
    public LinearLayout list;
    public ConnectorCallbacks listener;

    /**
     * Adds one item at the end of the menu. The key is what shouldHandleKey, getHelpText and
     * onMessage receive; type is one of TITLE..SEPARATOR.
     */
    public final void addItem(String tag, String text, int type) {
        Context context = list.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        View view;
        switch (type) {
            case TEXT_VALUE: {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(context);
                title.setText(text);
                row.addView(title);
                TextView value = new TextView(context);
                value.setId(R.id.id_0x7f0901a5);
                row.addView(value);
                view = row;
                break;
            }
            case CHECKBOX: {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(text);
                view = checkBox;
                break;
            }
            case SEPARATOR:
                view = new View(context);
                view.setBackgroundColor(0x33FFFFFF);
                list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                put(view, tag, type);
                return;
            default: {
                TextView textView = new TextView(context);
                textView.setText(text);
                view = textView;
                break;
            }
        }
        view.setPadding(padding, padding, padding, padding);
        // A title only labels the items below it; it is never chosen.
        if (type != TITLE) {
            view.setOnClickListener(backListener);
        }
        list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        put(view, tag, type);
    }

    private void put(View view, String tag, int type) {
        ContextMenuItemHolder holder = new ContextMenuItemHolder();
        holder.tag = tag;
        holder.type = type;
        holder.controller = this;
        items.put(view, holder);
    }

    /** Whether at least one item (separators aside) would show for the listener now. */
    public final boolean hasVisibleItems() {
        for (ContextMenuItemHolder holder : items.values()) {
            if (holder.type != SEPARATOR && listener.shouldHandleKey(holder.tag)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOpen() {
        return container.getVisibility() == View.VISIBLE;
    }

    /** Hides the menu with the panel-out animation; a closed menu stays as it is. */
    public final void close() {
        if (!isOpen()) {
            return;
        }
        container.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.panel_out));
        container.setVisibility(View.GONE);
    }

    /** A chosen item closes the menu, then its tag goes to the listener. */
    public final void onItemClick(View view) {
        ContextMenuItemHolder holder = items.get(view);
        if (holder == null) {
            return;
        }
        close();
        listener.onMessage(holder.tag);
    }
}
