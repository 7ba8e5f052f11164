package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorQrCodeTest {
    /** A camera's QR code gives the model, serial number and the credentials to connect with. */
    @Test
    public void cameraQrCodeGivesTheConnectionData() {
        QrCodeDecoder decoder = new QrCodeDecoder();
        assertEquals(ScanResult.SCAN_SUCCESS,
                decoder.parseQrCode("CONNECT:M:\"CAM-1\";S:\"0123\";U:\"admin\";P:\"secret\";F:\"AB12\";"));
        assertEquals("CAM-1", decoder.data.modelName);
        assertEquals("0123", decoder.data.serialNo);
        assertEquals("admin", decoder.data.userName);
        assertEquals("secret", decoder.data.password);
        assertEquals("AB12", decoder.data.fingerPrint);
    }

    @Test
    public void qrCodesThatCannotConnectAreRejected() {
        // Not a connection code at all.
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("WIFI:S:cam;"));
        // An empty entry, and a value holding a colon.
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("CONNECT:M:\"X\";;S:\"1\""));
        assertEquals(ScanResult.ILLEGAL_DATA, new QrCodeDecoder().parseQrCode("CONNECT:M:\"a:b\""));
        // Everything but the password: nothing to sign in with.
        assertEquals(ScanResult.EMPTY_DATA,
                new QrCodeDecoder().parseQrCode("CONNECT:M:\"CAM-1\";S:\"0123\";U:\"admin\""));
    }
}
