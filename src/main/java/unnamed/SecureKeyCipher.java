/*
 * Keeps an AES key in the Android key store under the alias "MOVIEPRO" and uses it to turn
 * Serializable objects into Base64 strings and back. ensureKey creates the 256-bit CBC/PKCS7 key
 * when the alias is missing. encrypt serializes the object, encrypts it with a cipher-chosen IV
 * and Base64-encodes the ciphertext followed by the 16-byte IV. decrypt splits that tail back off
 * and reverses each step. keyStore must be assigned and ensureKey run before encrypt, and decrypt,
 * being static, reaches the key store through the shared instance field.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypt as AES 256 bit key. OS supported only.
 */
public final class SecureKeyCipher {

    public static SecureKeyCipher instance;

    public static final Logger2 LOG;

    static {
        // Touches the logger factory before the logger is requested.
        int loggerState = LoggerFactory.a;
        LOG = LoggerFactory.c(SecureKeyCipher.class.getName());
    }

    /**
     * Must be assigned before ensureKey, encrypt or decrypt, since all three look up the alias in
     * it.
     */
    public KeyStore keyStore;

    public void ensureKey() {
        try {
            // Generation runs only when the alias is absent, so repeated calls reuse the existing
            // key.
            if (!keyStore.containsAlias("MOVIEPRO")) {
                KeyGenerator keyGenerator =
                        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // Requiring randomized encryption makes the key store reject caller-supplied IVs
                // when encrypting, which is why encrypt lets init choose the IV and reads it back
                // afterwards.
                keyGenerator.init(new KeyGenParameterSpec.Builder(
                        "MOVIEPRO",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(true)
                        .setKeySize(256)
                        .build());
                keyGenerator.generateKey();
            }
        } catch (KeyStoreException | NoSuchProviderException | NoSuchAlgorithmException |
                InvalidAlgorithmParameterException e) {
            // Failures are only logged and not rethrown, so the caller gets no signal here.
            LOG.h(e.getMessage(), e);
        }
    }

    public String encrypt(Serializable source) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(source);

            Key secretKey = keyStore.getKey("MOVIEPRO", null);

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // No IV is passed, so the cipher generates a random one, which is read after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encodedBytes = cipher.doFinal(byteArrayOutputStream.toByteArray());
            byte[] iv = cipher.getIV();
            // A CBC IV is one AES block, and decrypt depends on the IV being exactly the trailing
            // 16 bytes.
            if (iv.length != 16) {
                throw new Exception("IV length is not 16. !!!");
            }

            // The output is ciphertext followed by the IV. Example: 20 serialized bytes pad to 32
            // bytes of ciphertext, giving 48 bytes before Base64.
            IoUtil.closeQuietly(byteArrayOutputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(encodedBytes);
            byteArrayOutputStream.write(iv);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            String result = Base64.encodeToString(bytes, 0);
            LOG.debug("encrypt data -> " + result);
            return result;
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
            // Logs the failure and rethrows it so callers still see it.
            throw e;
        } finally {
            // By this point byteArrayOutputStream refers to the second buffer, because the first
            // was closed earlier.
            IoUtil.closeQuietly(byteArrayOutputStream, objectOutputStream);
        }
    }

    public static Serializable decrypt(String source) throws IOException,
            ClassNotFoundException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // decrypt is static, so the key comes through the shared instance, which must be set
        // before the call.
        SecureKeyCipher cipher = instance;

        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(Base64.decode(source, 0));

            // For a ByteArrayInputStream, available() is the full decoded length, and everything
            // but the last 16 bytes is ciphertext. Example: 48 decoded bytes give 32 ciphertext
            // bytes and a 16-byte IV. Fewer than 16 bytes gives a negative array size and an
            // exception.
            byte[] encodedBytes = new byte[byteArrayInputStream.available() - 16];
            byte[] iv = new byte[16];
            // A short read is only logged, and decryption still proceeds with whatever bytes were
            // read.
            if (byteArrayInputStream.read(encodedBytes) > 0) {
                if (byteArrayInputStream.read(iv) <= 0) {
                    LOG.j("illegal encrypted data.");
                }
            } else {
                LOG.j("illegal encrypted data.");
            }

            Key secretKey = cipher.keyStore.getKey("MOVIEPRO", null);

            Cipher decipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Uses the IV taken from the tail of the input, matching the layout that encrypt
            // writes.
            decipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            // The first stream is closed before the variable is reassigned, so the finally block
            // only has to close the second one.
            IoUtil.closeQuietly(byteArrayInputStream);

            byteArrayInputStream = new ByteArrayInputStream(decipher.doFinal(encodedBytes));
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast expects a Serializable, which is what encrypt wrote; any other object
            // throws ClassCastException.
            Serializable decoded = (Serializable) objectInputStream.readObject();
            LOG.debug("decrypt data " + source);
            return decoded;
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
            throw e;
        } finally {
            IoUtil.closeQuietly(objectInputStream, byteArrayInputStream);
        }
    }
}
