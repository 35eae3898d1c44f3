/*
 * Wraps Android's Base64 with NO_WRAP, so encoded output has no line breaks and decoding expects
 * single-line text.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 编解码（不换行）。
 */
public final class Base64Codec {

    /**
     * Private constructor: the class offers only static helpers.
     */
    private Base64Codec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * 非法的 Base64 文本抛出 IllegalArgumentException。
     */
    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
