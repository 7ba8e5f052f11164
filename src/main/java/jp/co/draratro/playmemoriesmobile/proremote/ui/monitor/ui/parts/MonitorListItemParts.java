/*
 * Row layout for a settings list that, once inflated, finds its eleven required child views by
 * searching the hierarchy recursively. It stores only the eight it uses later and reads two
 * spacing sizes. If any view is missing, nothing is assigned and the resource name of the first
 * missing ID, in lookup order, is reported through `ErrorHandler.failMissing`. The public fields
 * are therefore only usable after `onFinishInflate` has completed without that failure.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.LoggerFactory;
import unnamed.ErrorHandler;
import unnamed.ViewFinder;

public class MonitorListItemParts extends LinearLayout {
    public StrokedTextView badgeText;
    public LinearLayout detailLayout;
    public ImageView iconImage;
    public RadioButton radioButton;
    public LinearLayout selectionLayout;
    public int spacingLarge;
    public int spacingSmall;
    public StrokedTextView subtitleText;
    public LinearLayout thumbnailLayout;
    public StrokedTextView titleText;

    static {
        // The static block only reads the logging level and requests a logger, and neither result
        // is kept.
        int i = LoggerFactory.level;
        LoggerFactory.getLogger(MonitorListItemParts.class.getName());
    }

    public MonitorListItemParts(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorListItemParts(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MonitorListItemParts(Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        // The layout's children exist only after the parent call, so the lookups must follow it.
        super.onFinishInflate();
        int i;
        // Each lookup runs only if the previous one succeeded. For example, if the badge text is
        // found but the delete button is not, `i` becomes the delete button's ID and no later view
        // is searched.
        StrokedTextView strokedTextView = (StrokedTextView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_badge_text);
        if (strokedTextView != null) {
            AlphaImageView alphaImageView = (AlphaImageView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_delete_button);
            if (alphaImageView != null) {
                // The delete button, the draggable layout and the thumbnail icon must be present,
                // but they are not stored in any field.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_dragging);
                if (linearLayout != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_draggable);
                    if (linearLayout2 != null) {
                        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_icon);
                        if (imageView != null) {
                            RadioButton radioButton = (RadioButton) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_radio_button);
                            if (radioButton != null) {
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_selected);
                                if (linearLayout3 != null) {
                                    ImageView imageView2 = (ImageView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_thumbnail_icon);
                                    if (imageView2 != null) {
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_thumbnail_view);
                                        if (linearLayout4 != null) {
                                            StrokedTextView strokedTextView2 = (StrokedTextView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_title_text);
                                            if (strokedTextView2 != null) {
                                                StrokedTextView strokedTextView3 = (StrokedTextView) ViewFinder.findViewByIdRecursive(this, R.id.row_setting_title_text_under);
                                                if (strokedTextView3 != null) {
                                                    // Fields are assigned only after all eleven lookups
                                                    // succeed, so a failed inflation leaves every field
                                                    // null rather than half set.
                                                    this.titleText = strokedTextView2;
                                                    this.subtitleText = strokedTextView3;
                                                    this.badgeText = strokedTextView;
                                                    this.detailLayout = linearLayout;
                                                    this.thumbnailLayout = linearLayout4;
                                                    this.iconImage = imageView;
                                                    this.radioButton = radioButton;
                                                    this.selectionLayout = linearLayout3;
                                                    // Both spacings are read as whole pixel sizes from
                                                    // dimension resources, so they follow the screen
                                                    // density.
                                                    this.spacingSmall = getResources().getDimensionPixelSize(R.dimen.view_size_16dp);
                                                    this.spacingLarge = getResources().getDimensionPixelSize(R.dimen.view_size_32dp);
                                                    return;
                                                }
                                                i = R.id.row_setting_title_text_under;
                                            } else {
                                                i = R.id.row_setting_title_text;
                                            }
                                        } else {
                                            i = R.id.row_setting_thumbnail_view;
                                        }
                                    } else {
                                        i = R.id.row_setting_thumbnail_icon;
                                    }
                                } else {
                                    i = R.id.row_setting_selected;
                                }
                            } else {
                                i = R.id.row_setting_radio_button;
                            }
                        } else {
                            i = R.id.row_setting_icon;
                        }
                    } else {
                        i = R.id.row_setting_draggable;
                    }
                } else {
                    i = R.id.row_setting_dragging;
                }
            } else {
                i = R.id.row_setting_delete_button;
            }
        } else {
            i = R.id.row_setting_badge_text;
        }
        // This is reached only through one of the `else` branches, with `i` holding the ID of the
        // first view that was not found.
        ErrorHandler.failMissing("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
