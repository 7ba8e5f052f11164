/*
 * Covers SignatureUtils' hashing and lookup of signing signatures, the code verifier's character
 * set, and how AuthTokenStore writes tokens into PreferenceStore. setUp initialises
 * PreferenceStore with the Robolectric application before each test, so updateAuthInfo and
 * TokenStore.snapshot have a store to write to and read from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTokenTest {

    @Before
    public void setUp() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signatureHashIsUppercaseSha256Hex() throws Exception {
        Signature signature = new Signature(new byte[] {1, 2, 3, (byte) 0xff});
        // The expected value is built independently: a SHA-256 digest of the signature bytes, with
        // each of its 32 bytes written as two uppercase hex digits by %02X (byte 0x0a becomes
        // "0A"), which gives the 64 characters checked below.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
        StringBuilder expected = new StringBuilder();
        for (byte b : digest) {
            expected.append(String.format("%02X", b));
        }
        String hash = SignatureUtils.toSha256Hex(signature);
        assertEquals(64, hash.length());
        assertEquals(expected.toString(), hash);
    }

    @Test
    public void unknownPackageHasNoSigningSignature() {
        // The package is not installed in the Robolectric package manager, so the lookup is
        // expected to give null rather than throw.
        assertNull(SignatureUtils.getSigningSignature(
                RuntimeEnvironment.getApplication().getPackageManager(), "no.such.package"));
    }

    @Test
    public void codeVerifierCharsetIsLettersDigitsAndUnreservedMarks() {
        String charset = new String(CodeVerifierGenerator.CHARSET);
        // The expected set has 66 characters: 26 uppercase letters, 26 lowercase letters, 10
        // digits and the four marks "-._~".
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~", charset);
    }

    @Test
    public void authInfoUpdateKeepsStoredValuesForNullFields() {
        AuthInfo first = new AuthInfo();
        first.accessToken = "token-1";
        first.refreshToken = "refresh-1";
        AuthTokenStore.updateAuthInfo(first);

        AuthInfo second = new AuthInfo();
        second.accessToken = "token-2";
        // The second AuthInfo leaves refreshToken null; the assertions expect the stored refresh-1
        // to stay, so null fields must not overwrite stored values.
        AuthTokenStore.updateAuthInfo(second);

        assertEquals("token-2", PreferenceStore.instance.get(PreferenceKey.ACCESS_TOKEN, ""));
        assertEquals("refresh-1", PreferenceStore.instance.get(PreferenceKey.REFRESH_TOKEN, ""));
    }

    @Test
    public void snapshotReadsTheAccessTokenStoredAfterARefresh() {
        AuthInfo first = new AuthInfo();
        first.accessToken = "token-1";
        AuthTokenStore.updateAuthInfo(first);
        assertEquals("token-1", TokenStore.snapshot());

        AuthInfo refreshed = new AuthInfo();
        refreshed.accessToken = "token-2";
        AuthTokenStore.updateAuthInfo(refreshed);

        // snapshot must read the value stored by the latest update, not a copy taken when it was
        // first read.
        assertEquals("token-2", TokenStore.snapshot());
    }
}
