/*
 * Displays a thumbnail for one MediaClip in an image view. setImageClip stores the clip and calls
 * createThumbnail, which does nothing unless a task builder was set first. A synchronous,
 * cache-first task then shows one of three things: the bitmap, an off-line icon, or a loading icon
 * followed by a background task whose result arrives in accept. accept applies a result only while
 * the view still holds a clip with the same root umid, so a view that has been detached (clip
 * cleared) or given another clip ignores late results. Icon size follows the BROWSER_GRID
 * preference, which defaults to true.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.CallbackForwarder;
import unnamed.BackgroundTaskResult;
import unnamed.ConnectorDependencies;
import unnamed.DisplayLogger;
import unnamed.LoggerFactory;
import unnamed.Logger2;
import unnamed.MediaClip;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.StyleableAttrs;
import unnamed.ThumbnailLoadTask;
import unnamed.ThumbnailResult;

/**
 * Shows a thumbnail for a MediaClip. It tries a cached load first, then an asynchronous load whose
 * result comes back through accept.
 */
public class ClipView extends AppCompatImageView implements Consumer {
    /**
     * A single logger shared by all instances; it records each thumbnail request and each
     * callback.
     */
    public static final Logger2 logger;

    /**
     * The clip currently bound, set by setImageClip and cleared on detach. accept compares
     * incoming results against it, so a null here turns every later callback into a no-op.
     */
    @Nullable
    public MediaClip clip;

    /**
     * Produces thumbnail tasks. createThumbnail returns without effect while this is null, so it
     * must be set before setImageClip.
     */
    @Nullable
    public ConnectorDependencies taskBuilder;

    /**
     * Holds this view as its target. It stays null when the layout attribute gives a value other
     * than "browser".
     */
    @Nullable
    public CallbackForwarder thumbnailTask;

    static {
        logger = LoggerFactory.getLogger(ClipView.class.getName());
    }

    @SuppressWarnings("NullableProblems")
    public ClipView(@NonNull final Context context) { super(context); initAttributes(context, null, 0); }
    @SuppressWarnings("NullableProblems")
    public ClipView(@NonNull final Context context, @Nullable final AttributeSet attrs) { super(context, attrs); initAttributes(context, attrs, 0); }
    @SuppressWarnings("NullableProblems")
    public ClipView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int style) { super(context, attrs, style); initAttributes(context, attrs, style); }

    /**
     * Every constructor calls this. It reads attribute index 0 of the CLIP_VIEW styleable as the
     * key string. The typed array is recycled in finally, so it is released even if reading
     * throws.
     */
    public final void initAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        clip = null;
        taskBuilder = null;

        @SuppressLint("CustomViewStyleable") final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.CLIP_VIEW, defStyle, 0);
        final String key;
        try {
            key = attributes.getString(0);
        } finally {
            attributes.recycle();
        }

        // A missing attribute counts as "browser", so only an explicit other value skips creating
        // thumbnailTask. setImageClip and accept both go through thumbnailTask.target.
        if ("browser".equals(key != null ? key : "browser")) {
            final CallbackForwarder callback = new CallbackForwarder(11);
            callback.target = this;
            thumbnailTask = callback;
        }
    }

    /**
     * Loading starts at once. A pending async result for the previously bound clip is then dropped
     * by accept, because its root umid no longer matches.
     */
    public void setImageClip(@NonNull final MediaClip clip) {
        this.clip = clip;
        ((ClipView) thumbnailTask.target).createThumbnail();
    }

    public void setTaskBuilder(@Nullable final ConnectorDependencies builder) {
        taskBuilder = builder;
    }

    private void createThumbnail() {
        final String msg = "create thumbnail clip=" + clip + " builder=" + taskBuilder;
        logger.info(msg);
        if (clip != null && taskBuilder != null) {
            // Reads the preference once per request, defaulting to true. It chooses which
            // dimension setScaledIcon uses for the loading or off-line icon.
            @SuppressWarnings("ConstantConditions") final boolean isLarge
                    = PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true);
            @SuppressWarnings("ConstantConditions") final ThumbnailLoadTask task = taskBuilder.newThumbnailTask();
            task.item = clip;
            task.useCache = true;
            // execute runs inline here, and its data is read as a ThumbnailResult. A null result
            // leaves the current image untouched and starts no background load.
            final ThumbnailResult result = (ThumbnailResult) task.execute().data;
            if (result != null) {
                final Bitmap bitmap = result.imageData;
                if (bitmap != null) {
                    setScaleType(ScaleType.FIT_CENTER);
                    setImageBitmap(bitmap);
                    return;
                }

                // With no bitmap and failedKey set, the off-line icon is final: no background task
                // is started.
                if (result.failedKey) {
                    setOffLineIcon(isLarge);
                    return;
                }

                setLoadingIcon(isLarge);
                // This second task does not set useCache, and it reports to this view through
                // accept.
                @SuppressWarnings("ConstantConditions") final ThumbnailLoadTask task2 = taskBuilder.newThumbnailTask();
                task2.item = clip;
                task2.callback = this;
                task2.start();
            }
        }
    }

    private void setLoadingIcon(boolean isLarge) {
        setScaleType(ScaleType.CENTER_INSIDE);
        setScaledIcon(R.drawable.loading_icon, isLarge);
    }

    private void setOffLineIcon(boolean isLarge) {
        setScaleType(ScaleType.CENTER_INSIDE);
        setScaledIcon(R.drawable.off_line_icon, isLarge);
    }

    /**
     * Loads the icon resource and scales it to a square, without filtering. It uses R.dimen.width
     * for both sides when isLarge and R.dimen.height otherwise. For example, a 48 px dimension
     * gives a 48x48 bitmap whatever the source size.
     */
    public final void setScaledIcon(int iconResId, boolean isLarge) {
        final Bitmap bitmap =
                DisplayLogger.loadBitmap(getContext(), iconResId);
        final int width;
        final int height;
        if (isLarge) {
            width = getResources().getDimensionPixelSize(R.dimen.width);
            height = getResources().getDimensionPixelSize(R.dimen.width);
        } else {
            width = getResources().getDimensionPixelSize(R.dimen.height);
            height = getResources().getDimensionPixelSize(R.dimen.height);
        }
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        setImageBitmap(scaledBitmap);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing clip here means any thumbnail callback that arrives after detach fails the clip
        // check in accept and changes nothing.
        clip = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void accept(@NonNull Object thumbFinished) {
        BackgroundTaskResult check = (BackgroundTaskResult) thumbFinished;
        // The clip is read before success is checked, so check.data must hold a ThumbnailResult on
        // both the success and the failure path.
        final MediaClip relayClip = ((ThumbnailResult) check.data).clip;
        logger.info("thumbnail callback received.");
        if (check.success) {
            final Bitmap bitmap = ((ThumbnailResult) check.data).imageData;
            final MediaClip sourceClip = clip;
            if (sourceClip != null
                    && sourceClip.getRootUmid().equals(relayClip.getRootUmid())) {
                if (bitmap != null) {
                    setScaleType(ScaleType.FIT_CENTER);
                    ((ClipView) thumbnailTask.target).setImageBitmap(bitmap);
                } else {
                    final boolean isLarge = PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true);
                    applyOffLineIcon((ClipView) thumbnailTask.target, isLarge);
                }
            }
        } else {
            final MediaClip sourceClip = clip;

            if (sourceClip != null && sourceClip.getRootUmid().equals(relayClip.getRootUmid())) {
                final boolean isLarge = PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true);
                applyOffLineIcon((ClipView) thumbnailTask.target, isLarge);
            }
        }
    }

    /**
     * A static helper that accept uses to put the off-line icon on the forwarder's target view.
     */
    public static void applyOffLineIcon(@NonNull final ClipView view, boolean isLarge) {
        view.setOffLineIcon(isLarge);
    }
}
