/*
 * Binds one list row. The constructor looks up thirteen child views. executeBindings copies a
 * SelectItemDialogItem's flags, texts and image into those views' visibility, text and alpha, and
 * copies a SelectItemDialogPresenter's settings into the title's line limit and ellipsis and the
 * info container's gravity. A bit set guarded by this object's lock records what changed;
 * executeBindings takes and clears it, then writes only the views whose inputs are marked. Four
 * click listeners send ids back to onClick, which finds the item's position in the presenter and
 * calls the presenter's callback.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding extends ViewDataBinding implements BindingCallback {
    public static final int NO_FLAGS = 0;


    /**
     * Shown only when the item's leftInfoIconVisible is set; a click reports onDeleteClicked with
     * the item's position.
     */
    public ImageView deleteButton;


    /**
     * Visible only when the item's nextIconVisible flag is set, otherwise gone.
     */
    public ImageView favoriteIcon;


    public LinearLayout infoContainer;


    /**
     * Gone when the next icon or the switch shows. Otherwise it is visible for a selected item and
     * invisible, keeping its space, for an unselected one.
     */
    public ImageView leadingIcon;


    /**
     * Shown when rightInfoIconVisible is set; a click reaches onMoreClicked.
     */
    public ImageView moreButton;


    /**
     * Id 3, attached to selectedIcon; its click calls onSelectedIconClicked without a position.
     */
    public final BindingClickListener overflowClickListener;


    public ConstraintLayout rootLayout;


    /**
     * Shown when the item's settingIconVisible is set.
     */
    public ImageView selectedIcon;


    public TextView subtitleText;


    /**
     * Visible when either the next icon or the switch is visible, gone otherwise.
     */
    public FrameLayout iconContainer;


    /**
     * Gone when the item has no imageId; otherwise it shows that drawable resource.
     */
    public ImageView thumbnail;


    public TextView titleText;


    /**
     * Its checked state follows item.checked, and it is disabled whenever no item is bound.
     */
    public SwitchCompat toggleSwitch;


    /**
     * Set gone on every pass that binds item data.
     */
    public View divider;


    /**
     * Id 1, on rootLayout; a row tap reports onItemClicked with the row's position.
     */
    public final BindingClickListener rootClickListener;


    /**
     * Id 4, on moreButton.
     */
    public final BindingClickListener moreClickListener;


    /**
     * Id 2, on deleteButton.
     */
    public final BindingClickListener deleteClickListener;


    /**
     * Row data read by executeBindings and onClick. A null item binds empty defaults, the ALPHA_50
     * alpha and a disabled switch.
     */
    public SelectItemDialogItem item;


    /**
     * Supplies the position lookup and the listener for clicks, plus the title's maxLines and
     * ellipsize and the info container's gravity.
     */
    public SelectItemDialogPresenter viewModel;

    // Bits 1 and 2 mark item and view model changes, bit 4 a full rebind.
    public long dirtyFlags;

    public ListItemBinding(View root) {
        super(null, root, 0);
        // Each array index must stay matched to the view that mapBindings returns there; a wrong
        // index fails at the cast.
        Object[] bindings = mapBindings(root, 13, null);
        this.subtitleText = (TextView) bindings[8];
        this.leadingIcon = (ImageView) bindings[3];
        this.iconContainer = (FrameLayout) bindings[9];
        this.thumbnail = (ImageView) bindings[4];
        this.deleteButton = (ImageView) bindings[1];
        this.moreButton = (ImageView) bindings[12];
        this.titleText = (TextView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.favoriteIcon = (ImageView) bindings[10];
        this.selectedIcon = (ImageView) bindings[7];
        this.toggleSwitch = (SwitchCompat) bindings[11];
        this.divider = (View) bindings[6];
        this.infoContainer = (LinearLayout) bindings[2];
        this.dirtyFlags = -1;
        this.subtitleText.setTag(null);
        this.leadingIcon.setTag(null);
        this.iconContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.deleteButton.setTag(null);
        this.moreButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.favoriteIcon.setTag(null);
        this.selectedIcon.setTag(null);
        this.toggleSwitch.setTag(null);
        this.divider.setTag(null);
        this.infoContainer.setTag(null);
        // Stores this binding on the root view under a resource-id key, so it can be found from
        // the view.
        root.setTag(2131296685, this);
        // Each listener carries the id that onClick switches on.
        this.overflowClickListener = new BindingClickListener(this, 3);
        this.rootClickListener = new BindingClickListener(this, 1);
        this.moreClickListener = new BindingClickListener(this, 4);
        this.deleteClickListener = new BindingClickListener(this, 2);
        // Replaces the interim -1 with the full-rebind bit, under the lock that executeBindings
        // uses, before the first pass is scheduled.
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int index) {
        // Every case first maps the bound item to its position through the presenter. A result of
        // -1 means the item is not in the presenter, and the click is dropped; a null presenter or
        // callback also drops it.
        switch (index) {
            case 1: {
                SelectItemDialogItem presenter = this.item;
                SelectItemDialogPresenter dataModel = this.viewModel;
                if (dataModel != null) {
                    int actionIndex = dataModel.indexOf(presenter);
                    if (actionIndex == -1) {
                        break;
                    }

                    OnItemActionListener listener = dataModel.callback;
                    if (listener != null) {
                        listener.onItemClicked(actionIndex);
                    }
                }

                break;
            }
            case 2: {
                SelectItemDialogItem presenter = this.item;
                SelectItemDialogPresenter dataModel = this.viewModel;
                if (dataModel != null) {
                    int actionIndex = dataModel.indexOf(presenter);
                    if (actionIndex == -1) {
                        break;
                    }

                    OnItemActionListener listener = dataModel.callback;
                    if (listener != null) {
                        listener.onDeleteClicked(actionIndex);
                    }
                }

                break;
            }
            // The position is computed only to confirm the item is present, since this callback
            // takes no argument.
            case 3: {
                SelectItemDialogItem presenter = this.item;
                SelectItemDialogPresenter dataModel = this.viewModel;
                if (dataModel != null) {
                    int actionIndex = dataModel.indexOf(presenter);
                    if (actionIndex == -1) {
                        break;
                    }

                    OnItemActionListener listener = dataModel.callback;
                    if (listener != null) {
                        listener.onSelectedIconClicked();
                    }
                }

                break;
            }
            case 4: {
                SelectItemDialogItem presenter = this.item;
                SelectItemDialogPresenter dataModel = this.viewModel;
                if (dataModel != null) {
                    int actionIndex = dataModel.indexOf(presenter);
                    if (actionIndex == -1) {
                        break;
                    }

                    OnItemActionListener listener = dataModel.callback;
                    if (listener != null) {
                        listener.onMoreClicked(actionIndex);
                    }
                }

                break;
            }
            // Unknown ids are ignored.
            default: {
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the flags in one locked step, so bits set while views update are kept
        // for the next pass rather than erased.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelectItemDialogItem item = this.item;
        SelectItemDialogPresenter viewModel = this.viewModel;
        // Mask 5 is non-zero on an item change (1) or a full rebind (4); mask 6 further down does
        // the same for the view model.
        long itemDirty = dirty & 5L;
        boolean iconContainerVisible = true;
        int iconContainerHidden = 8;
        String text;
        String currentValueText;
        boolean checked;
        boolean nextIconVisible;
        int leadingIconVisibility;
        boolean hasItem;
        int selectedIconVisibility;
        int moreButtonVisibility;
        int imageResId;
        int thumbnailVisibility;
        int subtitleVisibility;
        boolean switchVisible;
        boolean leftInfoIconVisible;
        int dividerVisibility;
        if(itemDirty != 0L) {
            boolean settingIconVisible;
            boolean rightInfoIconVisible;
            Integer imageId;
            if(item != null) {
                settingIconVisible = item.settingIconVisible;
                rightInfoIconVisible = item.rightInfoIconVisible;
                switchVisible = item.switchVisible;
                text = item.text;
                leftInfoIconVisible = item.leftInfoIconVisible;
                currentValueText = item.currentValueText;
                checked = item.checked;
                imageId = item.imageId;
                nextIconVisible = item.nextIconVisible;
                // Example: with nextIconVisible and switchVisible both false, a selected item
                // gives 0 (visible) and an unselected one gives 4 (invisible); if either flag is
                // true the result is 8 (gone).
                leadingIconVisibility = !nextIconVisible && !switchVisible ? item.selected ? 0 : 4 : 8;
                hasItem = true;
            }
            else {
                text = null;
                currentValueText = null;
                imageId = null;
                leadingIconVisibility = 0;
                settingIconVisible = false;
                rightInfoIconVisible = false;
                switchVisible = false;
                leftInfoIconVisible = false;
                checked = false;
                nextIconVisible = false;
                hasItem = false;
            }

            // These ORs record which branch each flag took as extra bits in the local dirty value.
            // Later steps read some of them: 0x800, 0x80000, 0x2000000, 0x8000000 and 0x10000000.
            if(itemDirty != 0L) {
                dirty |= settingIconVisible ? 16384L : 8192L;
            }

            if((dirty & 5L) != 0L) {
                dirty |= 8L;
            }

            if((dirty & 5L) != 0L) {
                dirty |= rightInfoIconVisible ? 65536L : 32768L;
            }

            if((dirty & 5L) != 0L) {
                dirty |= switchVisible ? 4096L : 2048L;
            }

            if((dirty & 5L) != 0L) {
                if(leftInfoIconVisible) {
                    dirty |= 0x4000000L;
                }
                else {
                    dirty |= 0x2000000L;
                }
            }

            if((dirty & 5L) != 0L) {
                if(hasItem) {
                    dirty |= 0x10000000L;
                }
                else {
                    dirty |= 0x8000000L;
                }
            }

            if((dirty & 5L) != 0L) {
                dirty |= nextIconVisible ? 1048640L : 524320L;
            }

            selectedIconVisibility = settingIconVisible ? 0 : 8;
            moreButtonVisibility = rightInfoIconVisible ? 0 : 8;
            int imageMissing;
            if(imageId == null) {
                imageMissing = 1;
            }
            else {
                imageMissing = 0;
            }

            // A null imageId gives resource 0 and a gone thumbnail.
            imageResId = imageId == null ? 0 : imageId.intValue();
            if((dirty & 5L) != 0L) {
                dirty |= imageMissing != 0 ? 262144L : 131072L;
            }

            boolean subtitleEmpty;
            // Only a non-null empty string hides the subtitle; null leaves subtitleVisibility at
            // 0.
            if(currentValueText != null) {
                subtitleEmpty = currentValueText.isEmpty();
            }
            else {
                subtitleEmpty = false;
            }

            thumbnailVisibility = imageMissing != 0 ? 8 : 0;
            subtitleVisibility = subtitleEmpty ? 8 : 0;
            dirty = (dirty & 5L) != 0L ? dirty | (subtitleEmpty ? 256L : 128L) : dirty;
            // The divider is hidden whenever item data is bound.
            dividerVisibility = 8;
        }
        else {
            // Nothing item-related is dirty here, so these placeholders never reach the views,
            // because the view-writing block also requires mask 5.
            text = null;
            currentValueText = null;
            leadingIconVisibility = 0;
            subtitleVisibility = 0;
            dividerVisibility = 0;
            selectedIconVisibility = 0;
            moreButtonVisibility = 0;
            switchVisible = false;
            thumbnailVisibility = 0;
            leftInfoIconVisible = false;
            checked = false;
            imageResId = 0;
            nextIconVisible = false;
            hasItem = false;
        }

        int gravity;
        int maxLines;
        TextUtils.TruncateAt ellipsize;
        // Presenter settings are read only when the presenter changed or on a full rebind. With no
        // presenter, the title gets a null ellipsize and maxLines 0, and the info container gets
        // gravity 0.
        if((dirty & 6L) != 0L && viewModel != null) {
            maxLines = viewModel.maxLines;
            gravity = viewModel.selectedPosition;
            ellipsize = viewModel.ellipsize;
        }
        else {
            ellipsize = null;
            gravity = 0;
            maxLines = 0;
        }

        long containerDirty = dirty & 5L;
        if(containerDirty != 0L) {
            // iconContainerVisible starts true, so a visible next icon alone keeps it true;
            // otherwise it follows switchVisible. Example: next icon false and switch true gives
            // true.
            if(!nextIconVisible) {
                iconContainerVisible = switchVisible;
            }

            if(containerDirty != 0L) {
                if(iconContainerVisible) {
                    dirty |= 0x400000L;
                }
                else {
                    dirty |= 0x200000L;
                }
            }
        }
        else {
            iconContainerVisible = false;
        }

        // Bit 0x8000000 is set only when no item is bound, so this is ALPHA_50 for a null item and
        // 0 otherwise.
        float emptyAlpha = (dirty & 0x8000000L) != 0L ? MonitorConstants.ALPHA_50 : 0.0F;
        // 0x800 marks a hidden switch and 0x80000 a hidden next icon. Either one makes
        // hiddenVisibility gone, and it is applied only to those two views when their own flag is
        // false.
        long hiddenFlags = dirty & 0x80800L;
        int hiddenVisibility;
        if(hiddenFlags != 0L) {
            if(hiddenFlags != 0L) {
                dirty |= 0x20000000L;
            }

            hiddenVisibility = 8;
        }
        else {
            hiddenVisibility = 0;
        }

        // Bit 0x10000000 means an item is bound, which gives the full-scale alpha.
        float itemAlpha = (dirty & 0x10000000L) != 0L ? AlphaValues.scaleFull : 0.0F;
        // 0x2000000 is set when leftInfoIconVisible is false, so the delete button becomes gone.
        long leftInfoHiddenFlag = dirty & 0x2000000L;
        int leftInfoHiddenVisibility;
        if(leftInfoHiddenFlag != 0L) {
            if(leftInfoHiddenFlag != 0L) {
                dirty |= 0x800000L;
            }

            leftInfoHiddenVisibility = 8;
        }
        else {
            leftInfoHiddenVisibility = 0;
        }

        int switchVisibility;
        int deleteButtonVisibility;
        int favoriteIconVisibility;
        float alpha;
        if((dirty & 5L) != 0L) {
            // hasItem picks between the two alphas above, so a bound item gets
            // AlphaValues.scaleFull and a null one gets ALPHA_50.
            alpha = hasItem ? itemAlpha : emptyAlpha;
            switchVisibility = switchVisible ? 0 : hiddenVisibility;
            deleteButtonVisibility = leftInfoIconVisible ? 0 : leftInfoHiddenVisibility;
            favoriteIconVisibility = nextIconVisible ? 0 : hiddenVisibility;
        }
        else {
            switchVisibility = 0;
            deleteButtonVisibility = 0;
            alpha = 0.0F;
            favoriteIconVisibility = 0;
        }

        if((dirty & 0x200000L) != 0L && (dirty & 0x80800L) != 0L) {
            dirty |= 0x20000000L;
        }

        long iconContainerDirty = dirty & 5L;
        int iconContainerVisibility;
        if(iconContainerDirty != 0L) {
            if(iconContainerDirty != 0L) {
                dirty |= iconContainerVisible ? 1024L : 512L;
            }

            // iconContainerHidden is 8, so a hidden container is gone and frees its space.
            iconContainerVisibility = iconContainerVisible ? 0 : iconContainerHidden;
        }
        else {
            iconContainerVisibility = 0;
        }

        // All item-driven view writes happen together, and only when the item or full-rebind bits
        // are set.
        if((dirty & 5L) != 0L) {
            Assertions.bindText(this.subtitleText, currentValueText);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.leadingIcon.setVisibility(leadingIconVisibility);
            this.iconContainer.setVisibility(iconContainerVisibility);
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.thumbnail.setImageResource(imageResId);
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.moreButton.setVisibility(moreButtonVisibility);
            Assertions.bindText(this.titleText, text);
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
            this.selectedIcon.setVisibility(selectedIconVisibility);
            Assertions.bindChecked(this.toggleSwitch, checked);
            this.toggleSwitch.setEnabled(hasItem);
            this.toggleSwitch.setVisibility(switchVisibility);
            this.divider.setVisibility(dividerVisibility);
            // View.setAlpha exists from API 11, so older platforms skip the fade.
            if(android.os.Build.VERSION.SDK_INT >= 11) {
                this.subtitleText.setAlpha(alpha);
                this.infoContainer.setAlpha(alpha);
            }
        }

        // The listeners never change, so they are attached only on a full-rebind pass, after the
        // constructor or invalidateAll.
        if((dirty & 4L) != 0L) {
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.selectedIcon.setOnClickListener(this.overflowClickListener);
        }

        // The presenter's selectedPosition is applied as the info container's gravity.
        if((dirty & 6L) != 0L) {
            this.titleText.setEllipsize(ellipsize);
            this.titleText.setMaxLines(maxLines);
            this.infoContainer.setGravity(gravity);
        }
    }

    /** Sets the full-rebind bit (4), so the next pass binds everything and the listeners. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing loses nothing, because bit 4 satisfies every mask
            // executeBindings checks (5, 6 and 4).
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that the constructor, invalidateAll and
        // executeBindings use to write them.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, int statusCode, Object settingId) {
        // Returns false for every field change, so a field change never marks this binding dirty
        // through this path.
        return false;
    }
}
