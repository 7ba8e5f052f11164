/*
 * A FrameLayout that pops up a thumbnail of a captured image and remembers which bitmap and Uri it
 * shows. onFinishInflate finds the container and image view by id and stores them in a
 * MonitorPanelBinding. Every later method reaches them through the two private getters, which
 * throw if that binding was never set. showThumbnail sizes the container to the bitmap's aspect
 * ratio, stores the bitmap and Uri as the container's tag and runs a scale-in animation.
 * getThumbnailInfo reads that tag back, and hideThumbnail stops the animation and removes the
 * container.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaFrameLayout;

import unnamed.ErrorHandler;
import unnamed.FadeOutAnimationListener;
import unnamed.MediaUtils;
import unnamed.MonitorPanelBinding;

public final class SnapshotThumbnail extends FrameLayout {
    public static final int defaultState = 0;
    public MonitorPanelBinding binding;

    public SnapshotThumbnail(@NonNull Context context) {
        super(context);
    }

    public SnapshotThumbnail(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The container lives in the binding's primary slot and the image view in its secondary slot,
     * as assigned in onFinishInflate.
     */
    private final AlphaFrameLayout getSnapshotThumbnail() {
        MonitorPanelBinding panelBinding = this.binding;
        if (panelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return (jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaFrameLayout)panelBinding.primary;
    }

    private final ImageView getSnapshotThumbnailImage() {
        MonitorPanelBinding panelBinding = this.binding;
        if (panelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return (ImageView)panelBinding.secondary;
    }

    /**
     * getLeft, getTop, getRight and getBottom are relative to the image's parent, so the rectangle
     * is in the container's coordinates, not the screen's.
     */
    public final Rect getThumbnailImageRect() {
        return new Rect(getSnapshotThumbnailImage().getLeft(), getSnapshotThumbnailImage().getTop(), getSnapshotThumbnailImage().getRight(), getSnapshotThumbnailImage().getBottom());
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The binding is built by hand with a recursive lookup. If either view is missing,
        // ErrorHandler.fail is given the resource name and binding stays unassigned, so the
        // getters then throw.
        AlphaFrameLayout alphaFrameLayoutRequiredView = (AlphaFrameLayout)MediaUtils.findViewByIdRecursive(this, R.id.thumbnail_container);
        if (alphaFrameLayoutRequiredView != null) {
            ImageView imageViewRequiredView = (ImageView)MediaUtils.findViewByIdRecursive(this, R.id.thumbnail_bitmap_view);
            if (imageViewRequiredView != null) {
                MonitorPanelBinding panelBinding = new MonitorPanelBinding(3);
                panelBinding.primary = alphaFrameLayoutRequiredView;
                panelBinding.secondary = imageViewRequiredView;
                // The fence orders the writes to primary and secondary before the binding is
                // published in the field.
                VarHandle.storeStoreFence();
                this.binding = panelBinding;
                return;
            } else {
                String name = getResources().getResourceName(R.id.thumbnail_bitmap_view);
                ErrorHandler.fail("Missing required view with ID: ".concat(name));
            }
        } else {
            String name2 = getResources().getResourceName(R.id.thumbnail_container);
            ErrorHandler.fail("Missing required view with ID: ".concat(name2));
        }
    }

    public final void hideThumbnail() {
        // clearAnimation is needed because the scale animation uses fillAfter; without it the held
        // transformation would stay attached to the view.
        getSnapshotThumbnail().clearAnimation();
        getSnapshotThumbnail().setVisibility(View.GONE);
    }

    public final void showThumbnail(@NonNull Bitmap bitmap, @NonNull Uri uri) {
        getSnapshotThumbnailImage().setImageBitmap(bitmap);
        // The tag is what getThumbnailInfo returns, so it must be set on every show.
        getSnapshotThumbnail().setTag(new Pair(bitmap, uri));
        // The longer bitmap side is scaled to thumbnail_width, and twice thumbnail_padding is
        // added on each axis. For example, with a width of 100 px, a padding of 5 px and a 400×300
        // bitmap: max = 0.25, so width = 100 + 10 = 110 and height = 75 + 10 = 85.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_width);
        int dimensionPixelSize2 = getContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_padding) * 2;
        double max = ((double)dimensionPixelSize) / Math.max((double)bitmap.getWidth(), (double)bitmap.getHeight());
        int width = (int)(((double)bitmap.getWidth()) * max) + dimensionPixelSize2;
        int height = ((int)(((double)bitmap.getHeight()) * max)) + dimensionPixelSize2;
        ViewGroup.LayoutParams layoutParams = getSnapshotThumbnail().getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        getSnapshotThumbnail().setLayoutParams(layoutParams);
        getSnapshotThumbnail().setVisibility(View.VISIBLE);
        // The container scales from 0 to 1 on both axes around its own centre (relative type 1,
        // pivot 0.5) over 200 ms. fillAfter keeps the final full size.
        Animation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setFillAfter(true);
        FadeOutAnimationListener animationListener = new FadeOutAnimationListener(1);
        // The listener is given the container before it is attached; the fence publishes that
        // field first.
        animationListener.layout = getSnapshotThumbnail();
        VarHandle.storeStoreFence();
        scaleAnimation.setAnimationListener(animationListener);
        getSnapshotThumbnail().startAnimation(scaleAnimation);
    }

    @NonNull
    public final Pair<Bitmap, Uri> getThumbnailInfo() {
        // The tag is set only by showThumbnail, and the cast assumes it holds the Pair stored
        // there.
        Object tag = getSnapshotThumbnail().getTag();
        return (Pair)tag;
    }
}
