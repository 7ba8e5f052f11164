package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The monitor's states read from the camera's property store as the monitor starts (ShootingStateUpdater.readCamera). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorCameraPropertiesTest {
    private static CameraFocusStateReader camera(CameraPropertyCode code, long current, long min, long max, long step) {
        LinkedHashMap properties = new LinkedHashMap();
        properties.put(code, new DevicePropInfo(code, ValueType.UINT16, FormFlag.GetSet, GetSetFlag.True, current, current,
                null, null, FormType.Range, min, max, step, null, null));
        CameraPropertyStore store = new CameraPropertyStore();
        store.propertyMap = properties;
        CameraFocusStateReader camera = new CameraFocusStateReader(
                new CommunicationSettingData(0, "", "", "ILME-FX6", "1", "1", "127.0.0.1", 0, "", null), null, null, null);
        camera.cameraSettings = store;
        return camera;
    }

    /** The user LUT slots the import and the slot choice check are the user base looks the camera lets edit. */
    @Test
    public void lutSlotsAreTheUserBaseLooksTheCameraLetsEdit() {
        ShootingStateUpdater updater = new ShootingStateUpdater(null, RuntimeEnvironment.getApplication());
        updater.readCamera(camera(CameraPropertyCode.SelectUserBaseLooktoEdit, 1L, 1L, 4L, 1L));
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), updater.lutSettings.slots.items);
        // No camera: no slot is offered.
        updater.readCamera(null);
        assertTrue(updater.lutSettings.slots.items.isEmpty());
    }

    /** The framing transition speed dialog's value and range are the camera's manual framing speed. */
    @Test
    public void framingSpeedIsTheCamerasManualFramingSpeed() {
        ShootingStateUpdater updater = new ShootingStateUpdater(null, RuntimeEnvironment.getApplication());
        updater.readCamera(camera(CameraPropertyCode.SelectUserBaseLooktoEdit, 1L, 1L, 4L, 1L));
        assertNull(updater.framing.manualSpeed);
        updater.readCamera(camera(CameraPropertyCode.EframingSpeedPTZ, 12L, 1L, 48L, 1L));
        FramingSpeed speed = updater.framing.manualSpeed;
        assertEquals(Arrays.asList(12L, 1L, 48L, 1L), Arrays.asList(speed.value, speed.min, speed.max, speed.step));
        assertEquals(12L, updater.framing.timestamp);
    }
}
