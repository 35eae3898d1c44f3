/*
 * Encrypts a string with AES through AesStringCrypto, using the key's UTF-8 bytes as both key and
 * IV, and returns the ciphertext as Base64 text without line breaks.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * 上报值加密：AES-CBC（IV 与密钥相同，与 AesStringCrypto.decrypt 对应），结果为 Base64 文本。
 */
public final class CryptoHelper {

    /**
     * 占位密钥（16 字节），发布时换成与上报后台约定的密钥。
     */
    private static final String KEY = "YOUR_AES_KEY_16B";

    private CryptoHelper() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String raw) {
        // The key's UTF-8 byte length must be a valid AES key size, such as 16.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] aesBytes = AesStringCrypto.encryptAes(raw.getBytes(StandardCharsets.UTF_8), keyBytes, keyBytes);
        return new String(Base64Codec.encode(aesBytes), StandardCharsets.UTF_8);
    }
}
