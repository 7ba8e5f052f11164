/*
 * Gives the uppercase hex SHA-256 of a package's first APK signer. getSigningSignature looks the
 * signer up through PackageManager, and toSha256Hex hashes and formats it with one digest instance
 * created when the class loads.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import kotlin.collections.ArraysKt;

public abstract class SignatureUtils {

    /**
     * Created once in the static initializer. If creation fails, the original exception is
     * rethrown unchecked through sneakyThrow.
     */
    public static final MessageDigest sha256Digest;

    static {
        try {
            sha256Digest = MessageDigest.getInstance("SHA-256");
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 署名のSHA-256値を返す
     *
     * @return 64バイトの16進数字(大文字)
     */
    public static final String toSha256Hex(Signature signature) {
        try {
            byte[] digest = sha256Digest.digest(signature.toByteArray());
            digest.getClass();
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    builder.append("");
                }
                // Each byte becomes two uppercase hex digits, so byte -1 gives FF and a 32-byte
                // digest yields 64 characters.
                builder.append(String.format("%02X", Byte.valueOf(b)));
            }
            builder.append("");
            return builder.toString();
        }
        catch (Throwable e) {
            throw e;
        }
    }

    public static final Signature getSigningSignature(PackageManager packageManager, String packageName) {
        try {
            Signature result;
            try {
                Signature[] signatures =
                packageManager
                        .getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(134217728L)
                        )
                        .signingInfo.getApkContentsSigners();

                signatures.getClass();
                // Only the first signer is returned. An empty signer array gives null, as does an
                // unknown package through NameNotFoundException.
                result = (Signature) ArraysKt.firstOrNull(signatures);
            }
            catch (PackageManager.NameNotFoundException e) {
                result = null;
            }

            return result;
        }
        catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The cast to the type parameter T lets a checked Throwable leave a static initializer without
     * being declared. The return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
