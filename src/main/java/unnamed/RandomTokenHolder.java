/*
 * Both values are made once, while the class initializes, and shared through INSTANCE, so every
 * reader in the process sees the same token and hash.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Random URL-safe token and its SHA-256 hash, both Base64url without padding.
 */
public final class RandomTokenHolder {
    public static final RandomTokenHolder INSTANCE;
    public String token;
    public String tokenHash;

    static {
        Logger2 logger = LoggerFactory.getLogger(RandomTokenHolder.class.getName());
        RandomTokenHolder holder = new RandomTokenHolder();
        SecureRandom random = new SecureRandom();
        // 32 random bytes encode to 43 Base64url characters without padding.
        byte[] bytes = new byte[0x20];
        random.nextBytes(bytes);
        String token = holder.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        // raw starts as an empty array, so the digest step still has input if the encoding lookup
        // fails.
        byte[] raw = new byte[0];
        try {
            // The token holds only ASCII characters, so its US-ASCII bytes match its characters
            // one to one.
            raw = token.getBytes("US-ASCII");
        }
        catch(UnsupportedEncodingException unsupportedEncodingException) {
            logger.error(unsupportedEncodingException.toString());
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        }
        catch(NoSuchAlgorithmException noSuchAlgorithmException) {
            logger.error(noSuchAlgorithmException.toString());
            messageDigest = null;
        }
        messageDigest.update(raw);
        // The 32-byte SHA-256 digest also encodes to 43 characters.
        holder.tokenHash = Base64.getUrlEncoder().withoutPadding().encodeToString(messageDigest.digest());
        // INSTANCE is assigned last, after both fields are filled.
        INSTANCE = holder;
    }
}
