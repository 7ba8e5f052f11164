package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.widget.SeekBar;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderCurrentPopUpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A monitor control reaches the camera: the AF subject shift sensitivity slider's release goes
 * through the monitor session's control dispatcher to the camera's property store, which sends the
 * property's new value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorControlToCameraTest {

    /** The camera end of the link: keeps each request and answers it OK. */
    static final class CameraLink implements Connection, PermissionObserver {
        final BlockingQueue<Transaction> sent = new LinkedBlockingQueue<>();

        @Override public void submit(Transaction transaction) { take(transaction); }
        @Override public void enqueue(Transaction transaction) { take(transaction); }
        @Override public void onResult(EnumSet events, PtpEventListener listener) { }
        @Override public void onCancel() { }
        @Override public void onRequest(EnumSet events, PtpEventListener listener) { }

        private void take(Transaction transaction) {
            sent.add(transaction);
            transaction.listener.onEvent(transaction.kind, PtpResponseCode.OK, Collections.emptyList());
        }
    }

    @Test
    public void releasingTheAfSubjectShiftSliderSetsTheCameraProperty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.init(context);
        ConnectionManager2.init();

        // The connected camera: its session over the link, and the property's description (one byte).
        CameraLink link = new CameraLink();
        LiveViewSession session = new LiveViewSession(false);
        RetryingConnection connection = new RetryingConnection(false, session);
        connection.attach(link, link);
        connection.connected.set(true);
        session.session = connection;
        CommunicationSettingData settings = new CommunicationSettingData(0, "user", "pass", "model", "serial", "1", "127.0.0.1", 15740, null, null);
        CameraFocusStateReader camera = new CameraFocusStateReader(settings, null, null, null);
        camera.cameraSettings = new CameraPropertyStore();
        camera.cameraSettings.ptpIpClient = session;
        LinkedHashMap properties = new LinkedHashMap();
        properties.put(CameraPropertyCode.AFSubjShiftSens, new DevicePropInfo(CameraPropertyCode.AFSubjShiftSens, ValueType.UINT8,
                FormFlag.GetSet, GetSetFlag.True, 0L, 1L, null, null, FormType.Undefined, 0L, 0L, 0L, null, null));
        camera.cameraSettings.propertyMap = properties;

        // The monitor's session as MonitorFragment.onViewCreated wires it; no camera is registered
        // with the connection manager, so the dispatcher is pointed at this one.
        MonitorFragment monitor = new MonitorFragment();
        ShootingStateUpdater updater = new ShootingStateUpdater(new ConnectorDependencies(), context);
        updater.fragment = monitor;
        monitor.exposureController2 = updater;
        updater.startDispatcher();
        updater.dispatcher.camera = camera;

        // The slider popup of showAfOptions: its position strategy sends the chosen index.
        FocusSliderCallback strategy = new FocusSliderCallback();
        strategy.fragment = monitor;
        strategy.item = ControlItem.AF_SUBJ_SHIFT_SENS;
        MonitorAutoFocusSlider slider = new MonitorAutoFocusSlider(context);
        slider.popUpView = new MonitorSliderCurrentPopUpView(context);
        slider.positionStrategy = strategy;
        SliderProgressListener listener = new SliderProgressListener();
        listener.slider = slider;
        SeekBar seekBar = new SeekBar(context);
        try {
            listener.onStartTrackingTouch(seekBar);
            slider.currentProgress = 4;
            listener.onStopTrackingTouch(seekBar);

            Transaction request = link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals(PtpOperationCode.SDIO_SetExtDevicePropValue, request.kind);
            assertArrayEquals(new int[]{0xd062, 1}, request.args);
            assertArrayEquals(new byte[]{4}, request.data);
        } finally {
            updater.stopDispatcher();
        }
    }
}
