/*
 * List row for one MediaClip, with a thumbnail, three text lines, a check icon, a related-clips
 * badge and a selection overlay. onFinishInflate resolves and caches the children and hooks a
 * ViewClickListener onto the container. bind copies a clip's data into the views, and
 * toggleSelection flips the clip's own selected flag. Unlike the grid cell, bind tolerates a null
 * clip for its texts, badge and selection state.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ClipListItemList extends FrameLayout {
    /**
     * The row's click area. Its click listener is attached in onFinishInflate.
     */
    public FrameLayout container;
    public ImageView checkBoxView;
    public ClipView clipView;
    public TextView infoView;
    public TextView nameView;
    public TextView detailView;
    public ImageView badgeView;
    public View selectionView;
    public String placeholderText;
    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    /**
     * Passed to the ClipView on each bind, so set it before binding.
     */
    public ConnectorDependencies taskBuilder;
    /**
     * The bound clip. Its selected flag is the only record of this row's selection.
     */
    public MediaClip clip;
    public ClipAdapter listAdapter;
    public boolean selectable;

    public ClipListItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipListItemList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipListItemList(Context context) {
        super(context);
    }

    /**
     * VISIBLE when selected, GONE otherwise, so an unselected row gives the overlay no space.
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
     * Does nothing when the row is not selectable. Otherwise it needs a prior bind with a non-null
     * clip and an adapter whose clipListView is set, and it tells the sorter about the change
     * before updating the overlay.
     */
    public final void toggleSelection() {
        if (selectable) {
            clip.selected ^= true;
            setCheckBox(clip.selected);
            listAdapter.clipListView.clipSorter.onSelectionChanged();
            setSelectedView(clip.selected);
        }
    }

    /**
     * Each text is computed separately under a null check. A null clip therefore leaves the info,
     * name and detail text null, hides the badge and shows the row unchecked and unselected.
     */
    public final void bind(MediaClip item, boolean selectable, ClipAdapter listAdapter) {
        clip = item;
        this.selectable = selectable;
        this.listAdapter = listAdapter;
        CharSequence clipInfo = null;
        if (clip != null) {
            clipInfo = ClassFinder.getClipInfoText(getContext(), clip);
        }
        String clipUri = null;
        if (clip != null) {
            // resolveUri gets the placeholder string loaded at inflation, and its result goes to
            // nameView. detailView gets the name without its suffix.
            clipUri = clip.resolveUri(placeholderText);
        }
        String clipName = null;
        if (clip != null) {
            clipName = clip.getNameWithoutSuffix();
        }
        // The badge is VISIBLE only for a non-null clip with at least one related clip.
        badgeView.setVisibility(clip != null && !clip.relatedClipList.isEmpty() ? View.VISIBLE : View.GONE);
        infoView.setText(clipInfo);
        nameView.setText(clipUri);
        detailView.setText(clipName);
        clipView.setTaskBuilder(taskBuilder);
        clipView.setImageClip(clip);
        // GONE, not INVISIBLE as in the grid cell, so a non-selectable row collapses the check box
        // space.
        checkBoxView.setVisibility(this.selectable ? View.VISIBLE : View.GONE);
        // A null clip counts as unselected for both the check icon and the overlay.
        setCheckBox(clip != null && clip.selected);
        setSelectedView(clip != null && clip.selected);
    }

    public MediaClip getClip() {
        return clip;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // missingId is moved to each id just before that id is looked up. Any null result drops
        // out of the nesting to the failure call, which names that id. For example, if the name
        // view is absent, the message names the clipListItemListName resource.
        int missingId = 2131296611;
        if ((ConstraintLayout) ViewFinder.findChild(this, 2131296611) != null) {
            missingId = R.id.clipListItemListCheck;
            ImageView checkBoxView = (ImageView) ViewFinder.findChild(this, R.id.clipListItemListCheck);
            if (checkBoxView != null) {
                missingId = R.id.clipListItemListDetail;
                TextView detailView = (TextView) ViewFinder.findChild(this, R.id.clipListItemListDetail);
                if (detailView != null) {
                    missingId = 2131296615;
                    // The layout containers checked here are required but not stored.
                    if ((RelativeLayout) ViewFinder.findChild(this, 2131296615) != null) {
                        missingId = 2131296616;
                        FrameLayout container = (FrameLayout) ViewFinder.findChild(this, 2131296616);
                        if (container != null) {
                            missingId = R.id.clipListItemListName;
                            TextView nameView = (TextView) ViewFinder.findChild(this, R.id.clipListItemListName);
                            if (nameView != null) {
                                missingId = 2131296618;
                                if ((LinearLayout) ViewFinder.findChild(this, 2131296618) != null) {
                                    missingId = 2131296619;
                                    TextView infoView = (TextView) ViewFinder.findChild(this, 2131296619);
                                    if (infoView != null) {
                                        missingId = 2131296620;
                                        ClipView clipView = (ClipView) ViewFinder.findChild(this, 2131296620);
                                        if (clipView != null) {
                                            missingId = 2131296621;
                                            if ((RelativeLayout) ViewFinder.findChild(this, 2131296621) != null) {
                                                missingId = 2131296622;
                                                ImageView badgeView = (ImageView) ViewFinder.findChild(this, 2131296622);
                                                if (badgeView != null) {
                                                    missingId = 2131296623;
                                                    View selectionView = ViewFinder.findChild(this, 2131296623);
                                                    if (selectionView != null) {
                                                        // The fields are set only once every lookup has
                                                        // succeeded.
                                                        this.container = container;
                                                        this.checkBoxView = checkBoxView;
                                                        this.clipView = clipView;
                                                        this.infoView = infoView;
                                                        this.nameView = nameView;
                                                        this.detailView = detailView;
                                                        this.badgeView = badgeView;
                                                        this.selectionView = selectionView;
                                                        placeholderText = getResources().getString(R.string.placeholder_text);
                                                        checkedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.checked_drawable);
                                                        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_view);
                                                        // The click listener goes on the container rather
                                                        // than on the whole row.
                                                        View clickArea = this.container;
                                                        ViewClickListener listener = new ViewClickListener(5);
                                                        listener.target = this;
                                                        // Makes the target assignment visible before the
                                                        // listener is handed to the view.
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
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Picks between the drawables loaded in onFinishInflate, so it needs onFinishInflate to have
     * run.
     */
    public void setCheckBox(boolean z) {
        checkBoxView.setImageDrawable(z ? checkedDrawable : uncheckedDrawable);
    }

    public void setTaskBuilder(ConnectorDependencies taskBuilder) {
        this.taskBuilder = taskBuilder;
    }
}
