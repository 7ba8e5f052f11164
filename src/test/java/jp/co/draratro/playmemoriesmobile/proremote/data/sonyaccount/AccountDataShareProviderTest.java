/*
 * Checks that the data-share provider returns the stored UUID only to a calling package whose
 * signing certificate matches the app's own. setUp installs three packages: the app itself, a
 * sibling with the same certificate bytes and a stranger with other bytes. It then stores the UUID
 * in preferences and creates the provider. Each test sets a calling package and queries the uuid
 * URI.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.sonyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data share provider hands the app's UUID to apps signed like it, and to no other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDataShareProviderTest {
    private static final Uri URI = Uri.parse("content://jp.co.draratro.playmemoriesmobile.proremote.datashare/uuid");
    private Context context;
    private MyDataShareContentProvider provider;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        install(context.getPackageName(), new byte[] {1, 2, 3});
        install("com.example.sibling", new byte[] {1, 2, 3});
        install("com.example.stranger", new byte[] {9, 9, 9});
        // commit writes synchronously, so the value is in place before the provider is created on
        // the next line.
        context.getSharedPreferences("DATA_SHARE2", 0).edit().putString("UUID", "uuid-1").commit();
        provider = Robolectric.setupContentProvider(MyDataShareContentProvider.class);
    }

    private void install(String packageName, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The certificate goes into both the legacy signatures field and signingInfo, so the match
        // holds whichever of the two the provider reads.
        info.signatures = new Signature[] {new Signature(certificate)};
        info.signingInfo = signingInfo(info.signatures);
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static SigningInfo signingInfo(Signature[] signatures) {
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(signatures);
        return signingInfo;
    }

    /**
     * The provider treats the package set here as the caller of the query that follows.
     */
    private Cursor queryAs(String callingPackage) {
        shadowOf(provider).setCallingPackage(callingPackage);
        return provider.query(URI, new String[] {"uuid"}, null, null, null);
    }

    @Test
    public void anAppSignedLikeThisOneGetsTheUuid() {
        Cursor cursor = queryAs("com.example.sibling");
        assertTrue(cursor.moveToFirst());
        assertEquals("uuid-1", cursor.getString(0));
    }

    @Test
    public void anAppWithAnotherSignatureGetsNothing() {
        // A caller with a different signature gets a cursor with no rows, not a null cursor, since
        // getCount is called on it directly.
        assertEquals(0, queryAs("com.example.stranger").getCount());
    }
}
