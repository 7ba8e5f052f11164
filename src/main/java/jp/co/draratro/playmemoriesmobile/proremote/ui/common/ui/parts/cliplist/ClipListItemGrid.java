/*
 * Grid cell for one MediaClip. onFinishInflate finds and caches its child views, bind fills them
 * from a clip and remembers the adapter, and a click on the cell's click area goes to a
 * ViewClickListener aimed at this item. Selection state lives on the clip itself in its selected
 * flag, so the check icon and selection overlay are redrawn from that flag whenever the cell is
 * bound or toggled. Toggling also notifies the owning ClipListView's sorter through the adapter,
 * so bind must run before any toggle.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ClipView;

import unnamed.ClassFinder;
import unnamed.ClipAdapter;
import unnamed.ConnectorDependencies;
import unnamed.ErrorHandler;
import unnamed.MediaClip;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ClipListItemGrid extends FrameLayout {
    public ClipView clipView;
    public ImageView checkBoxView;
    public TextView titleView;
    public ImageView badgeView;
    public TextView dateView;
    public View selectionView;
    /**
     * Passed to resolveUri when the title is built. It is loaded once in onFinishInflate.
     */
    public String placeholderText;
    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    /**
     * Handed to the ClipView on each bind, so setTaskBuilder must come before bind to take effect.
     */
    public ConnectorDependencies taskBuilder;
    public MediaClip clip;
    public ClipAdapter listAdapter;
    /**
     * Set by bind. When false, toggleSelection does nothing.
     */
    public boolean selectable;

    public ClipListItemGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipListItemGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClipListItemGrid(Context context) {
        super(context);
    }

    /**
     * Static form of the toggle. It flips the clip's flag, updates the check icon, tells the
     * sorter through listAdapter.clipListView that the selection changed, then shows or hides the
     * overlay. A non-selectable item is left untouched.
     */
    public static void toggleSelection(ClipListItemGrid item) {
        if (item.selectable) {
            item.clip.selected ^= true;
            item.setCheckBox(item.clip.selected);
            item.listAdapter.clipListView.clipSorter.onSelectionChanged();
            item.setSelectedView(item.clip.selected);
        }
    }

    /**
     * VISIBLE for a selected clip, GONE otherwise, so the overlay takes no layout space when the
     * clip is unselected.
     */
    private void setSelectedView(boolean selected) {
        View selectionView = this.selectionView;
        if (selected) {
            selectionView.setVisibility(View.VISIBLE);
            return;
        }
        selectionView.setVisibility(View.GONE);
    }

    /**
     * Every view is refreshed from the clip on each call, which suits recycled cells. When
     * selection is off the check box stays INVISIBLE rather than GONE, so the cell keeps the same
     * layout.
     */
    public final void bind(MediaClip item, boolean selectable, ClipAdapter listAdapter) {
        clip = item;
        this.listAdapter = listAdapter;
        this.selectable = selectable;
        // 8 is View.GONE and 0 is View.VISIBLE, so the badge shows only when the clip has related
        // clips.
        badgeView.setVisibility(item.relatedClipList.isEmpty() ? 8 : 0);
        String clipUri = clip != null ? clip.resolveUri(placeholderText) : null;
        titleView.setText(clipUri);
        clipView.setTaskBuilder(taskBuilder);
        clipView.setImageClip(clip);
        checkBoxView.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        setCheckBox(clip.selected);
        dateView.setText(ClassFinder.getClipInfoText(getContext(), clip));
        setSelectedView(clip.selected);
    }

    public MediaClip getClip() {
        return clip;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // missingId always holds the id of the lookup in progress. When a lookup returns null, the
        // nesting falls through to the failure call, which reports that id's resource name.
        int missingId = R.id.clipListItemGridCheck;
        ImageView checkBoxView = (ImageView) ViewFinder.findChild(this, R.id.clipListItemGridCheck);
        if (checkBoxView != null) {
            missingId = 2131296603;
            View clickArea = (FrameLayout) ViewFinder.findChild(this, 2131296603);
            if (clickArea != null) {
                missingId = R.id.clipListItemGridDate;
                TextView dateView = (TextView) ViewFinder.findChild(this, R.id.clipListItemGridDate);
                if (dateView != null) {
                    missingId = 2131296605;
                    // Some children are only checked for presence and are not kept.
                    if ((ConstraintLayout) ViewFinder.findChild(this, 2131296605) != null) {
                        missingId = 2131296606;
                        if ((ConstraintLayout) ViewFinder.findChild(this, 2131296606) != null) {
                            missingId = 2131296607;
                            TextView titleView = (TextView) ViewFinder.findChild(this, 2131296607);
                            if (titleView != null) {
                                missingId = 2131296608;
                                ImageView badgeView = (ImageView) ViewFinder.findChild(this, 2131296608);
                                if (badgeView != null) {
                                    missingId = 2131296609;
                                    if ((Space) ViewFinder.findChild(this, 2131296609) != null) {
                                        missingId = 2131296610;
                                        ClipView clipView = (ClipView) ViewFinder.findChild(this, 2131296610);
                                        if (clipView != null) {
                                            missingId = 2131296623;
                                            View selectionView = ViewFinder.findChild(this, 2131296623);
                                            if (selectionView != null) {
                                                missingId = 2131296624;
                                                if (ViewFinder.findChild(this, 2131296624) != null) {
                                                    // The fields are assigned only after every required
                                                    // child has been found.
                                                    this.clipView = clipView;
                                                    this.checkBoxView = checkBoxView;
                                                    this.titleView = titleView;
                                                    this.badgeView = badgeView;
                                                    this.dateView = dateView;
                                                    this.selectionView = selectionView;
                                                    placeholderText = getResources().getString(R.string.placeholder_text);
                                                    checkedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.checked_drawable);
                                                    uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_view);
                                                    ViewClickListener listener = new ViewClickListener(4);
                                                    listener.target = this;
                                                    // Orders the write of listener.target before the
                                                    // listener is published through setOnClickListener.
                                                    VarHandle.storeStoreFence();
                                                    clickArea.setOnClickListener(listener);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Uses the drawables loaded in onFinishInflate, so inflation must have finished first.
     */
    public void setCheckBox(boolean z) {
        checkBoxView.setImageDrawable(z ? checkedDrawable : uncheckedDrawable);
    }

    public void setTaskBuilder(ConnectorDependencies taskBuilder) {
        this.taskBuilder = taskBuilder;
    }
}
