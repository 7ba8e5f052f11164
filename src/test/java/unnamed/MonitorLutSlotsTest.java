package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The monitor's user LUT slot list (what the LUT import and slot choice check) comes from the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorLutSlotsTest {
    @Test
    public void theSlotsAreTheUserBaseLooksTheCameraLetsEdit() {
        LinkedHashMap properties = new LinkedHashMap();
        properties.put(CameraPropertyCode.SelectUserBaseLooktoEdit, new DevicePropInfo(CameraPropertyCode.SelectUserBaseLooktoEdit,
                ValueType.UINT8, FormFlag.GetSet, GetSetFlag.True, 1L, 1L, null, null, FormType.Range, 1L, 4L, 1L, null, null));
        CameraPropertyStore store = new CameraPropertyStore();
        store.propertyMap = properties;
        CameraFocusStateReader camera = new CameraFocusStateReader(
                new CommunicationSettingData(0, "", "", "ILME-FX6", "1", "1", "127.0.0.1", 0, "", null), null, null, null);
        camera.cameraSettings = store;
        ShootingStateUpdater updater = new ShootingStateUpdater(null, RuntimeEnvironment.getApplication());

        updater.readLutSlots(camera);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), updater.lutSettings.slots.items);
        // No camera: no slot is offered.
        updater.readLutSlots(null);
        assertTrue(updater.lutSettings.slots.items.isEmpty());
    }
}
