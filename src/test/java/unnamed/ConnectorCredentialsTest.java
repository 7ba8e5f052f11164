package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-in a connection attempt sends (DeviceCommunicationModule's access auth id and password)
 * comes from the function table through DeviceNameResolver: a supported model signs in as admin
 * with its lower-cased name, from the main table first and the fallback table second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorCredentialsTest {
    private DeviceNameResolver resolver;

    @Before
    public void setUp() {
        FunctionTable table = new FunctionTable();
        table.mainTable = FunctionTable.parse("[ILCE-1,ILCE1,0x1,-,true,-,2:CONSTANT_REC_CONTROL],[ZV-E1,ZVE1,0x2,-,false,-]");
        table.fallbackTable = FunctionTable.parse("[FX3,FX3B,0x3,-,true,-]");
        resolver = DeviceNameResolver.getInstance();
        resolver.userStore = table;
    }

    @After
    public void tearDown() {
        DeviceNameResolver.instance = null;
    }

    @Test
    public void supportedModelsSignInAsAdminWithTheirName() {
        assertEquals("admin", resolver.getAdminRole("ILCE1"));
        assertEquals("ilce-1", resolver.resolveName("ILCE1"));
        assertEquals("admin", resolver.getAdminRole("FX3B"));
        assertEquals("fx3", resolver.resolveName("FX3B"));
    }

    @Test
    public void unsupportedOrUnknownModelsGetNoCredentials() {
        assertEquals("", resolver.getAdminRole("ZV-E1"));
        assertEquals("", resolver.resolveName("ZV-E1"));
        assertEquals("", resolver.getAdminRole("DSC-RX0"));
        assertEquals("", resolver.resolveName("DSC-RX0"));
        assertEquals("", resolver.getAdminRole(null));
    }
}
