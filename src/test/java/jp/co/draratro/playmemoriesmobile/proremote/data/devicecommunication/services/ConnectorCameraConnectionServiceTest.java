/*
 * Checks how connection events start and stop the camera connection service. A connected notice
 * starts the service with the CONNECTED action, and running that start command puts it in the
 * foreground with a notification. A disconnected notice starts it again with the DISCONNECTED
 * action, and running that command makes the service stop itself. One controller runs both
 * commands, so the second command reaches the same service instance that the first one put in the
 * foreground.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppInitializer;

/**
 * The camera connection service as a connection drives it: on a connection the service is started
 * in the foreground with its notification, on a disconnection it is told to stop and stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ConnectorCameraConnectionServiceTest {
    private static final String ACTIONS = "jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.intent.action.";

    @Test
    public void connectedRunsInForegroundAndDisconnectedStops() {
        // This runs first because the next line reads the service's static appContext and casts it
        // to Application.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ShadowApplication app = shadowOf((Application) CameraConnectionService.appContext);

        CameraConnectionService.notifyConnected();
        Intent connected = app.getNextStartedService();
        assertEquals(ACTIONS + "CONNECTED", connected.getAction());
        assertEquals(CameraConnectionService.class.getName(), connected.getComponent().getClassName());

        // The controller is built with the CONNECTED intent just captured, so the service's start
        // command sees the action the notice produced.
        ServiceController<CameraConnectionService> controller = Robolectric.buildService(CameraConnectionService.class, connected).create();
        controller.startCommand(0, 1);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        CameraConnectionService.logger.notifyDisconnected();
        Intent disconnected = app.getNextStartedService();
        assertEquals(ACTIONS + "DISCONNECTED", disconnected.getAction());

        // Start id 2 follows the first command's id 1, and withIntent swaps in the DISCONNECTED
        // intent on the same controller.
        controller.withIntent(disconnected).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
