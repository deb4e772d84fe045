package ins.learnerguru.in.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding of user names, passwords, user fields and the QR text:
 * AES/CBC/PKCS5Padding with the app's own 16-byte key and IV, then standard Base64 (no line
 * breaks). Plain Java, so the stub server uses this same class.
 */
public class LGEncrytor {

    private static final String KEY = "LgIns#AesKey2024";
    private static final String IV = "LgIns#AesIv#2024";

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }

    public static String encryptAES(String value) {
        if (value == null) return null;
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null or text that does not decrypt comes back as it is.
     */
    public static String decryptAES(String value) {
        if (value == null) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Used only on a hidden key in LGConstants; decodes nothing and returns its input.
     */
    public static String decodeBase64(String value) {
        return value;
    }
}
