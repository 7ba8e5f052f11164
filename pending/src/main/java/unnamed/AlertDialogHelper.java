/*
 * Holds the state of one alert dialog as public fields: its window, views, buttons, list, adapter
 * and callbacks. It also picks which of two candidate panel views the layout keeps.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

public final class AlertDialogHelper {
    public Context context;
    public AlertBuilder builder;
    public Window window;
    public CharSequence title;
    public AlertController$RecycleListView listView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public ListAdapter adapter;
    public int listPosition;
    public int checkedItem;
    public boolean forceFullScreen;
    public CallbackHandler handler;
    public PopupClickListener delegate;

    // Returns the preferred panel (inflating a stub if needed); a replaced fallback is detached from its parent.
    public static ViewGroup resolvePanel(View view, View view2) {
        // With no preferred view, the fallback is used as it is, inflated first if it is still a
        // ViewStub, and it is not detached. If both are null, the result is null.
        if (view == null) {
            if (view2 instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        // The fallback is removed from its parent before the preferred view is inflated, so the
        // layout never keeps both panels.
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        // Either result is cast to ViewGroup, so a view of any other kind throws
        // ClassCastException.
        if (view instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }
}
