package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import unnamed.AppInitializer;
import unnamed.ConnectionManager2;
import unnamed.ContentsType;
import unnamed.DispatchTask2;
import unnamed.MediaCodecHelper;
import unnamed.MonitorConstants;
import unnamed.MonitorController;
import unnamed.MonitorFragment;
import unnamed.NetworkInterfaceMonitor;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ShootingSettings;

/**
 * Taps on the monitor's panels that the main screen hosts, each while the monitor is up in a fresh
 * activity past the startup gates (without a camera it then leaves for the connector).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorPanelTapsTest {
    private MainActivity activity;

    @Before
    public void pastTheGates() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2.init();
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.INSTANCE.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        for (PreferenceKey gate : new PreferenceKey[]{PreferenceKey.EULA_AGREED_VERSION, PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION,
                PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, PreferenceKey.WHATS_NEW_CONFIRMED_VERSION,
                PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, PreferenceKey.LAST_EXECUTED_VERSION}) {
            PreferenceStore.put(gate, 1);
        }
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the action when the monitor's view is created, then opens the monitor. */
    private void whileTheMonitorIsUp(java.util.function.Consumer<MonitorFragment> action) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof MonitorFragment) {
                    action.accept((MonitorFragment) f);
                }
            }
        }, false);
        activity.switchContents(ContentsType.MONITOR, new Bundle(), true);
        ShadowLooper.idleMainLooper();
    }

    /** The thumbnail of a saved snapshot, tapped, opens the snapshot preview over the screen with the snapshot, which can delete it. */
    @Test
    public void snapshotThumbnailTapOpensThePreviewThatDeletesTheSnapshot() {
        Bitmap snapshot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The saved image as the media store lists it (a resolver cursor of one row stands in for it).
        Uri snapshotUri = Uri.parse("content://snapshots.test/images/7");
        FrameLayout sidePanel = activity.findViewById(R.id.side_panel);
        FrameLayout overlay = activity.findViewById(R.id.frame_container_0773);
        View[] preview = new View[1];
        whileTheMonitorIsUp(monitor -> {
            // The monitor's snapshot task hands its save result to the screen.
            DispatchTask2 saved = new DispatchTask2(13);
            saved.target = monitor;
            saved.argument = new MediaCodecHelper(true, snapshot, snapshotUri);
            saved.run();
            sidePanel.getChildAt(0).performClick();
            assertEquals(0, sidePanel.getChildCount());
            assertEquals(View.VISIBLE, overlay.getVisibility());
            preview[0] = overlay.getChildAt(0);
        });
        // Once laid out, the preview shows and its copy of the snapshot grows from the thumbnail;
        // when the zoom ends, the preview's own image stands in its place.
        assertEquals(View.VISIBLE, preview[0].getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageView image = preview[0].findViewById(R.id.snapshot_preview_original_image);
        assertSame(snapshot, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, preview[0].findViewById(R.id.snapshot_preview_cropped_image).getVisibility());

        // The preview's delete row asks first, on the preview's own popup host; the confirmation
        // deletes the saved snapshot.
        ShadowContentResolver resolver = Shadows.shadowOf(activity.getContentResolver());
        resolver.setCursor(snapshotUri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public void close() { }
        });
        preview[0].findViewById(R.id.snapshot_preview_message_layout).performClick();
        assertEquals(0, resolver.getDeletedUris().size());
        preview[0].findViewById(R.id.tag).findViewById(2131297969).performClick();
        assertEquals(Collections.singletonList(snapshotUri), resolver.getDeletedUris());
    }

    /** The white balance panel's reset tap recentres each adjustable axis (A-B, G-M); an axis the camera won't set keeps its value. */
    @Test
    public void whiteBalanceResetRecentresTheAdjustableAxes() {
        // The camera's white balance as its status reaches the monitor.
        ShootingSettings wb = new ShootingSettings();
        wb.horizontalEnabled = wb.horizontalSettable = true;
        wb.horizontalMin = -7;
        wb.horizontalMax = 7;
        wb.horizontalStep = 1;
        wb.horizontalValue = 3;
        wb.verticalEnabled = true;
        wb.verticalMin = -7;
        wb.verticalMax = 7;
        wb.verticalValue = 5;
        whileTheMonitorIsUp(monitor -> {
            MonitorController controller = monitor.monitorLayoutController;
            controller.primaryLayout.setWhiteBalance(wb);
            ((View) controller.whiteBalanceBiaxialLayout.binding.valueView).performClick();
        });
        assertEquals(0, wb.horizontalValue);
        assertEquals(5, wb.verticalValue);
    }
}
