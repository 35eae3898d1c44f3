/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, carrying ciphertext as Base64Codec text
 * and plain text as UTF-8. encrypt derives an IV string from the key and hands bytes to
 * encryptAes, while decrypt decodes its input and calls decryptAes, which uses the key bytes as
 * the IV. reverseParts reshapes a key the same way with fixed settings and returns the string.
 * Both AES methods require a 16-byte key and wrap cipher failures in a RuntimeException.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringCrypto {
    /**
     * The result matches encrypt's input only when the IV encrypt derived equals the key bytes,
     * because here the key is also the IV.
     */
    public static String decrypt(String encoded, String key) {
        try {
            byte[] encrypted = Base64Codec.decode(encoded.getBytes());
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] raw = decryptAes(encrypted, keyBytes);
            String result = new String(raw, "UTF-8");
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    public static byte[] decryptAes(byte[] data, byte[] keyBytes) {
        Preconditions.checkNotNull(data, "data");
        Preconditions.checkNotNull(keyBytes, "key");
        // A key such as 16 ASCII characters gives 16 bytes, passes, and also fills the 16-byte IV
        // that CBC needs; any other length throws here.
        if (keyBytes.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    public static String encrypt(String src, String key, int index1, String oldChar, String newChar) {
        try {
            // For a key longer than 12 characters, the IV string is built from the two parts split
            // at index1. Each part is reversed and they are joined second-before-first, which is
            // the whole key reversed, and then every oldChar becomes newChar. Example: key
            // "abcdefghijklmnop" with index1 4 gives "dcba" and "ponmlkjihgfe", so the IV is
            // "ponmlkjihgfedcba" before the replacement.
            String keyAesVector = "";
            if (!TextUtils.isEmpty(key) && key.length() > 12) {
                char[] tmpCharArray1;
                char[] tmpCharArray2;
                int i;
                String tmpString1;
                // An index1 that is negative or above key.length() throws
                // StringIndexOutOfBoundsException, which the catch below does not handle.
                String tmpString2 = key.substring(0, index1);
                String str4 = "";
                if (!TextUtils.isEmpty(tmpString2) && (tmpCharArray1 = tmpString2.toCharArray()) != null) {
                    for (i = tmpCharArray1.length - 1; i >= 0; str4 = str4 + tmpCharArray1[i], i--) {
                    }
                }
                tmpString1 = key.substring(index1);
                if (!TextUtils.isEmpty(tmpString1)) {
                    tmpCharArray2 = tmpString1.toCharArray();
                    if (tmpCharArray2 != null) {
                        for (i = tmpCharArray2.length - 1; i >= 0; keyAesVector = keyAesVector + tmpCharArray2[i], i--) {
                        }
                    }
                }
                // When index1 is 0 or key.length(), one part is empty and the key is used
                // unreversed.
                if (!(TextUtils.isEmpty(str4) || TextUtils.isEmpty(keyAesVector))) {
                    keyAesVector = keyAesVector + str4;
                } else {
                    keyAesVector = key;
                }
                if (!TextUtils.isEmpty(keyAesVector)) {
                    keyAesVector = keyAesVector.replace(oldChar, newChar);
                }
            } else {
                keyAesVector = key;
            }

            // Both the key and the IV must encode to 16 UTF-8 bytes, or encryptAes throws. A
            // replace with strings of unequal length changes the IV's length.
            byte[] aesBytes = encryptAes(src.getBytes("UTF-8"), key.getBytes("UTF-8"), keyAesVector.getBytes("UTF-8"));
            return new String(Base64Codec.encode(aesBytes));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    public static byte[] encryptAes(byte[] data, byte[] keyBytes, byte[] keyAesVector) {
        Preconditions.checkNotNull(data, "data");
        Preconditions.checkNotNull(keyBytes, "key");
        if (keyBytes.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keyAesVector));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    /**
     * Applies the reshaping from encrypt with the split fixed at 20 and every "2" turned into "6",
     * for keys longer than 26 characters. Both parts are then non-empty, so the result is always
     * the reversed key: a 27-character key ending in "2" yields one starting with "6". Shorter,
     * empty or null keys come back unchanged, and so does the key if anything throws.
     */
    public static String reverseParts(String key) {

        try {
            String keyAesVector = "";
            if (!TextUtils.isEmpty(key) && key.length() > 26) {
                char[] tmpCharArray1;
                char[] tmpCharArray2;
                int i;
                String tmpString1;
                String tmpString2 = key.substring(0, 20);
                String str4 = "";
                if (!TextUtils.isEmpty(tmpString2) && (tmpCharArray1 = tmpString2.toCharArray()) != null) {
                    for (i = tmpCharArray1.length - 1; i >= 0; str4 = str4 + tmpCharArray1[i], i--) {
                    }
                }
                tmpString1 = key.substring(20);
                if (!TextUtils.isEmpty(tmpString1)) {
                    tmpCharArray2 = tmpString1.toCharArray();
                    if (tmpCharArray2 != null) {
                        for (i = tmpCharArray2.length - 1; i >= 0; keyAesVector = keyAesVector + tmpCharArray2[i], i--) {
                        }
                    }
                }
                if (!(TextUtils.isEmpty(str4) || TextUtils.isEmpty(keyAesVector))) {
                    keyAesVector = keyAesVector + str4;
                } else {
                    keyAesVector = key;
                }
                if (!TextUtils.isEmpty(keyAesVector)) {
                    keyAesVector = keyAesVector.replace("2", "6");
                }
                return keyAesVector;
            } else {
                return key;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return key;
        }
    }

}
