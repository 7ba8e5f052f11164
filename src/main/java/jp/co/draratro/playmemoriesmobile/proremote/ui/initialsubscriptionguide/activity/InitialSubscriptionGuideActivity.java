/*
 * Subscription guide screen that checks its layout, binds the views it needs into a
 * ViewBindingHolder, then sets up buttons, the header image and the item lists. The required views
 * are checked in a fixed order, and the first missing one is reported by resource name through
 * ErrorHandler.fail. After binding, it applies the intent's enter and exit transitions and
 * attaches GuideButtonClickListener instances to the extras button and the underlined values text.
 * It then crops the header bitmap and fills one or two RecyclerViews with CompositeAdapter lists
 * built from ClassFinder's three item groups.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.initialsubscriptionguide.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import unnamed.BaseBindingActivity;
import unnamed.ClassFinder;
import unnamed.CollectionUtil;
import unnamed.CompositeAdapter;
import unnamed.ErrorHandler;
import unnamed.GuideButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.ViewBindingHolder;

public final class InitialSubscriptionGuideActivity extends BaseBindingActivity {

    /**
     * Assigned once every required view is found. It carries the content image, values text,
     * extras button and both lists, and every later step reads the views from it.
     */
    public ViewBindingHolder binding3;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_initial_subscription_guide;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = findViewById(R.id.root_view);
        // The cast requires the root view to be a FrameLayout; any other type throws
        // ClassCastException here.
        FrameLayout container = (FrameLayout) root;
        // Holds the id of the first missing required view; it is read only when the chain of
        // checks stops early.
        int missingId = 0;
        // Each lookup searches recursively under the root, so the views may sit at any depth in
        // the layout.
        ImageView contentView = MediaUtils.findViewByIdRecursive(container, R.id.image_view_content);
        if (contentView == null) {
            missingId = R.id.image_view_content;
        } else {
            ConstraintLayout constraintLayout = MediaUtils.findViewByIdRecursive(container, R.id.constraint_layout_value);
            if (constraintLayout == null) {
                missingId = R.id.constraint_layout_value;
            } else {
                LinearLayout linearLayout = MediaUtils.findViewByIdRecursive(container, R.id.linear_layout_main);
                if (linearLayout == null) {
                    missingId = R.id.linear_layout_main;
                } else {
                    ConstraintLayout constraintLayout1 = MediaUtils.findViewByIdRecursive(container, R.id.constraint_layout_footer);
                    if (constraintLayout1 == null) {
                        missingId = R.id.constraint_layout_footer;
                    } else {
                        // The guideline is looked up but is neither required nor stored.
                        Guideline guideline = MediaUtils.findViewByIdRecursive(container, R.id.guide_line_center);
                        TextView valuesView = MediaUtils.findViewByIdRecursive(container, R.id.text_view_values);
                        if (valuesView == null) {
                            missingId = R.id.text_view_values;
                        } else {
                            Button extrasButton = MediaUtils.findViewByIdRecursive(container, R.id.button_extras);
                            if (extrasButton == null) {
                                missingId = R.id.button_extras;
                            } else {
                                RecyclerView itemsView = MediaUtils.findViewByIdRecursive(container, R.id.items);
                                if (itemsView == null) {
                                    missingId = R.id.items;
                                } else {
                                    // The second list is optional. A null is kept in the holder
                                    // and later decides between one list and two.
                                    RecyclerView extraView = MediaUtils.findViewByIdRecursive(container, R.id.extra);
                                    LinearLayout linearLayout1 = MediaUtils.findViewByIdRecursive(container, R.id.linear_layout_extras);
                                    // linear_layout_extras must exist even though the holder does
                                    // not keep it.
                                    if (linearLayout1 == null) {
                                        missingId = R.id.linear_layout_extras;
                                    } else {
                                        ViewBindingHolder holder = new ViewBindingHolder(0);
                                        // Only the content, values, extras, items and extra views
                                        // are stored; the layout containers checked above are not.
                                        holder.content = contentView;
                                        holder.values = valuesView;
                                        holder.extras = extrasButton;
                                        holder.items = itemsView;
                                        holder.extra = extraView;
                                        this.binding3 = holder;
                                        ClassFinder.applyTransition(this,
                                                getIntent().getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0),
                                                getIntent().getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0));

                                        // Each read of binding3 repeats a null check that throws
                                        // UninitializedPropertyAccessException. binding3 was
                                        // assigned just above, so every read here passes.
                                        ViewBindingHolder bindingHolder = this.binding3;
                                        if (bindingHolder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Button button2 = (Button) bindingHolder.extras;
                                        // The extras button gets listener 0 and the values text
                                        // gets listener 1, each with this activity attached.
                                        GuideButtonClickListener buttonClickListener = new GuideButtonClickListener(0);
                                        buttonClickListener.activity = this;
                                        button2.setOnClickListener(buttonClickListener);
                                        ViewBindingHolder bindingHolder2 = this.binding3;
                                        if (bindingHolder2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView4 = (TextView) bindingHolder2.values;
                                        // The underline is set on the text's paint, so it covers
                                        // the whole text rather than a span.
                                        textView4.getPaint().setUnderlineText(true);
                                        GuideButtonClickListener linkClickListener = new GuideButtonClickListener(1);
                                        linkClickListener.activity = this;
                                        textView4.setOnClickListener(linkClickListener);
                                        ViewBindingHolder bindingHolder3 = this.binding3;
                                        if (bindingHolder3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ImageView contentImageView = (ImageView) bindingHolder3.content;
                                        Drawable drawable = contentImageView.getDrawable();
                                        BitmapDrawable drawable3;
                                        // Only bitmap drawables are cropped. With no drawable or
                                        // any other drawable type, the image is left as it is.
                                        if (drawable instanceof BitmapDrawable) {
                                            drawable3 = (BitmapDrawable) drawable;
                                        } else {
                                            drawable3 = null;
                                        }
                                        if (drawable3 != null) {
                                            Bitmap originalBitmap = drawable3.getBitmap();
                                            // getBitmap may return null, in which case cropping is
                                            // skipped.
                                            if (originalBitmap != null) {
                                                // Keep the horizontally centered, bottom-aligned part of the image
                                                int width = originalBitmap.getWidth();
                                                int height = originalBitmap.getHeight();
                                                // Example: for a 1000x800 bitmap, cropWidth is 600,
                                                // cropHeight is 704, cropX is 200 and cropY is 96.
                                                // The kept area spans x 200 to 800 and y 96 to 800:
                                                // the middle 60% of the width and the bottom 88% of
                                                // the height.
                                                int cropWidth = (int) (width * 0.6);
                                                int cropHeight = (int) (height * 0.88);
                                                int cropX = (width - cropWidth) / 2;
                                                int cropY = height - cropHeight;
                                                // Keeps the requested region inside the source
                                                // bitmap, as createBitmap requires.
                                                if (cropX >= 0 && cropY >= 0 && cropX + cropWidth <= width && cropY + cropHeight <= height) {
                                                    Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, cropX, cropY, cropWidth, cropHeight);
                                                    contentImageView.setImageBitmap(croppedBitmap);
                                                    // FIT_XY stretches the cropped bitmap to the view's
                                                    // bounds without keeping its aspect ratio.
                                                    contentImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                }
                                            }
                                        }

                                        ViewBindingHolder bindingHolder4 = this.binding3;
                                        if (bindingHolder4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        RecyclerView itemsRecycler = (RecyclerView) bindingHolder4.items;
                                        ViewBindingHolder bindingHolder5 = this.binding3;
                                        if (bindingHolder5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        RecyclerView extraRecycler = (RecyclerView) bindingHolder5.extra;
                                        // The second list only exists in some layouts; otherwise all items share one list
                                        if (extraRecycler != null) {
                                            // With two lists, the first shows the primary items
                                            // and the second shows the secondary items followed by
                                            // the tertiary ones.
                                            List primaryItems = ClassFinder.getPrimaryItems(this);
                                            ArrayList secondaryItems = CollectionUtil.concat(ClassFinder.getSecondaryItems(this), ClassFinder.getTertiaryItems(this));
                                            CompositeAdapter primaryAdapter = new CompositeAdapter(0);
                                            primaryAdapter.items = primaryItems;
                                            CompositeAdapter secondaryAdapter = new CompositeAdapter(0);
                                            secondaryAdapter.items = secondaryItems;
                                            itemsRecycler.setAdapter(primaryAdapter);
                                            extraRecycler.setAdapter(secondaryAdapter);
                                        } else {
                                            // With one list, the three groups are joined in the
                                            // order primary, secondary, tertiary.
                                            ArrayList allItems = CollectionUtil.concat(CollectionUtil.concat(ClassFinder.getPrimaryItems(this),
                                                    ClassFinder.getSecondaryItems(this)),
                                                    ClassFinder.getTertiaryItems(this));
                                            CompositeAdapter adapter = new CompositeAdapter(0);
                                            adapter.items = allItems;
                                            itemsRecycler.setAdapter(adapter);
                                        }

                                        // Returning here means the missing-view report below runs
                                        // only after a failed check.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources res = container.getResources();
        // Example: if button_extras is missing, the message carries that id's full resource name.
        String name = res.getResourceName(missingId);
        ErrorHandler.fail("Missing required view with ID: " + name);
    }
}
