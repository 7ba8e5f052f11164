/*
 * Serves one stored UUID through query, and only to calling apps whose signing certificate's
 * SHA-256 hex equals this app's own or appears in a fixed hash set. Any other caller gets an empty
 * cursor and a logged warning. An accepted caller gets a row only when the projection is exactly
 * {"uuid"}. The write methods and getType only null-check the Uri and return 0 or null.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.sonyaccount;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.Set;

import kotlin.collections.SetsKt;
import unnamed.DataShareLog;
import unnamed.SignatureUtils;
import unnamed.TrustedSignatures;

public final class MyDataShareContentProvider extends ContentProvider {
    /**
     * The entries are hex digests, and string membership tests are case-sensitive, so an entry
     * matches only hex in the same letter case.
     */
    public final Set trustedSignatures = SetsKt.setOf(new String[]{"18432C0905FBCB556DFB3E3760FF45CCC7649495047A5F8CC9F08BCAD7945121", "68e93752c3403afbd15d646b0fa9c11e2ea0240d9de5eb7fbc68ca9ff533a720", "8456bc5b59dd7bc5befacb5192d6262170b1e8c95a878e2be35484b55c25726b", "4D8520A8960A8BC89388A5870D4742D09B2F0A332FF2A1901844E000935632F7"});
    public final TrustedSignatures signatureChecker = new TrustedSignatures(this.trustedSignatures);
    // The preferences file in which AccessTokenUtil.getDataShareUuid keeps the data share UUID.
    public final String preferenceName = "DATA_SHARE2";

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Calling getClass() on the Uri works only as a null check: it throws NullPointerException
        // for null.
        uri.getClass();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        uri.getClass();
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        MatrixCursor matrixCursor = new MatrixCursor(projection);
        Context context = getContext();
        // With no context or no identifiable calling package, the cursor comes back with its
        // columns but no rows.
        if (context != null) {
            String callingPackage = getCallingPackage();
            if (callingPackage != null) {
                TrustedSignatures actionDispatcher = this.signatureChecker;
                actionDispatcher.getClass();
                PackageManager packageManager = context.getPackageManager();
                packageManager.getClass();
                String packageName = context.getPackageName();
                packageName.getClass();
                boolean trusted = false;
                Signature ownSignature = SignatureUtils.getSigningSignature(packageManager, packageName);
                // If this app's own signature cannot be read, no caller is accepted, not even one
                // whose hash is listed.
                if (ownSignature != null) {
                    String ownHash = SignatureUtils.toSha256Hex(ownSignature);
                    PackageManager packageManager2 = context.getPackageManager();
                    packageManager2.getClass();
                    Signature callerSignature = SignatureUtils.getSigningSignature(packageManager2, callingPackage);
                    if (callerSignature != null) {
                        String callerHash = SignatureUtils.toSha256Hex(callerSignature);
                        // A caller signed the same way as this app passes even when its hash is
                        // not in the list.
                        if (callerHash.equals(ownHash) || actionDispatcher.hashes.contains(callerHash)) {
                            trusted = true;
                        }
                    }
                }
                if (!trusted) {
                    DataShareLog.LOGGER.logWarning(callingPackage.concat(" is not a trusted app."));
                    return matrixCursor;
                } else if (Arrays.equals(projection, new String[]{"uuid"})) {
                    // Reads the key UUID from the DATA_SHARE2 preferences in private mode; the row
                    // holds null if nothing was stored.
                    matrixCursor.addRow(new String[]{context.getSharedPreferences(this.preferenceName, 0).getString("UUID", null)});
                }
            }
        }
        return matrixCursor;
    }
}
