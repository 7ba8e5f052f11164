/*
 * Checks that SnapshotThumbnail sizes its container from a snapshot's width and the padding, and
 * shows it. It also checks that the thumbnail keeps the bitmap and uri it was given and hides the
 * container on request. The container and image are added with the ids onFinishInflate looks up.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaFrameLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnapshotThumbnailTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thumbnailFitsTheSnapshotsLongerSideAndKeepsItForTheViewer() {
        SnapshotThumbnail thumbnail = new SnapshotThumbnail(context);
        AlphaFrameLayout container = new AlphaFrameLayout(context, null);
        container.setId(R.id.thumbnail_container);
        // The params start at 0 by 0, so the sizes checked later can only come from showThumbnail.
        container.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        ImageView image = new ImageView(context);
        image.setId(R.id.thumbnail_bitmap_view);
        container.addView(image);
        thumbnail.addView(container);
        thumbnail.onFinishInflate();

        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        thumbnail.showThumbnail(bitmap, uri);

        int width = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_width);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_padding) * 2;
        // A 400 by 300 bitmap fits its width to thumbnail_width, and the height uses the same
        // factor. With a width of 160 the scale is 0.4 and the height is 120, and twice
        // thumbnail_padding is added to each side.
        double scale = (double) width / 400;
        assertEquals(width + padding, container.getLayoutParams().width);
        // The scaled height is truncated to int before the padding is added.
        assertEquals((int) (300 * scale) + padding, container.getLayoutParams().height);
        assertEquals(View.VISIBLE, container.getVisibility());
        // getThumbnailInfo returns a pair holding the very bitmap and uri passed in.
        assertSame(bitmap, thumbnail.getThumbnailInfo().first);
        assertSame(uri, thumbnail.getThumbnailInfo().second);

        // Hiding sets only the container to GONE.
        thumbnail.hideThumbnail();
        assertEquals(View.GONE, container.getVisibility());
    }
}
