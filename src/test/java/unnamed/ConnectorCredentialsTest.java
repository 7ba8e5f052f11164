package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,2:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,false,-]");
        table.fallbackTable = FunctionTable.parse("[CAM-C3,CAMC3,0x3,-,true,-]");
        resolver = DeviceNameResolver.getInstance();
        resolver.userStore = table;
    }

    @After
    public void tearDown() {
        DeviceNameResolver.instance = null;
    }

    @Test
    public void supportedModelsSignInAsAdminWithTheirName() {
        assertEquals("admin", resolver.getAdminRole("CAMA1"));
        assertEquals("cam-a1", resolver.resolveName("CAMA1"));
        assertEquals("admin", resolver.getAdminRole("CAMC3"));
        assertEquals("cam-c3", resolver.resolveName("CAMC3"));
    }

    /** Each record's functions by minimum version, the last record's as whole as the others'. */
    @Test
    public void everyRecordOfTheTableKeepsItsFunctions() {
        HashMap table = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,true,-,2:CONSTANT_REC_CONTROL]");
        assertEquals(Map.of("1", List.of("CONSTANT_REC_CONTROL")), ((DeviceCapability) table.get("CAMA1")).functions);
        assertEquals(Map.of("2", List.of("CONSTANT_REC_CONTROL")), ((DeviceCapability) table.get("CAM-B2")).functions);
        assertEquals(Map.of("1", List.of("CONSTANT_REC_CONTROL")),
                ((DeviceCapability) FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL]").get("CAMA1")).functions);
    }

    @Test
    public void unsupportedOrUnknownModelsGetNoCredentials() {
        assertEquals("", resolver.getAdminRole("CAM-B2"));
        assertEquals("", resolver.resolveName("CAM-B2"));
        assertEquals("", resolver.getAdminRole("CAM-X9"));
        assertEquals("", resolver.resolveName("CAM-X9"));
        assertEquals("", resolver.getAdminRole(null));
    }
}
