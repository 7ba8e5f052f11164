/*
 * Inflates the real framing preset cell layout and checks which of its frames, footer and delete
 * area show for each mix of stored thumbnail and selection. The first test goes from a stored,
 * selected preset to an empty, unselected one. The second clears the thumbnail while the cell
 * stays selected, which must still hide the footer.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorFramingPresetViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedPresetShowsItsThumbnailAndFooterWhenSelected() {
        // Inflating with a null root returns the cell itself, so it can be cast directly and its
        // children found by id.
        MonitorFramingPresetView cell = (MonitorFramingPresetView) LayoutInflater.from(context)
                .inflate(R.layout.layout_0x7f0c008f, null);
        View presetFrame = cell.findViewById(R.id.preset_frame_view);
        View emptyFrame = cell.findViewById(R.id.empty_frame_view);
        View footer = cell.findViewById(R.id.footer_view);
        View deleteArea = cell.findViewById(R.id.delete_icon_layout_view);
        ImageView thumbnail = cell.findViewById(R.id.thumbnail_view);
        // A 4 by 3 bitmap is enough, since only its presence in the image view is checked.
        cell.setThumbnail(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        cell.setSelected(true);
        assertEquals(View.VISIBLE, presetFrame.getVisibility());
        // With a thumbnail the empty frame is INVISIBLE rather than GONE, so it keeps its space in
        // the cell.
        assertEquals(View.INVISIBLE, emptyFrame.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.VISIBLE, deleteArea.getVisibility());
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());

        cell.clearThumbnail();
        cell.setSelected(false);
        assertEquals(View.INVISIBLE, presetFrame.getVisibility());
        assertEquals(View.VISIBLE, emptyFrame.getVisibility());
        assertEquals(View.INVISIBLE, footer.getVisibility());
        // When unselected the delete area is GONE, while the footer is only INVISIBLE.
        assertEquals(View.GONE, deleteArea.getVisibility());
        // After clearing, the image view still holds a BitmapDrawable, but one with no bitmap, so
        // the cast works and the bitmap is null.
        assertNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
    }

    /** Deleting the selected preset empties its cell, footer included, while it stays selected. */
    @Test
    public void deletedSelectedPresetHidesItsFooter() {
        MonitorFramingPresetView cell = (MonitorFramingPresetView) LayoutInflater.from(context)
                .inflate(R.layout.layout_0x7f0c008f, null);
        View footer = cell.findViewById(R.id.footer_view);
        cell.setThumbnail(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        cell.setSelected(true);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Clearing alone, with no change to the selection, is what hides the footer.
        cell.clearThumbnail();

        assertEquals(View.INVISIBLE, footer.getVisibility());
    }
}
