package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageCryptoTest {
    private static final String KEY = "0123456789abcdef";

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // unnamed-49: AES-CBC matches the SP 800-38A vector, and encrypt/decrypt round-trip a string
    @Test
    public void aesKnownVectorAndRoundTrip() {
        byte[] out = AesStringCrypto.encryptAes(hex("6bc1bee22e409f96e93d7e117393172a"),
                hex("2b7e151628aed2a6abf7158809cf4f3c"), hex("000102030405060708090a0b0c0d0e0f"));
        assertArrayEquals(hex("7649abac8119b246cee98e9b12e9197d"), Arrays.copyOf(out, 16));

        String cipher = AesStringCrypto.encrypt("走路赚钱 steps", KEY, 0, "x", "y");
        assertEquals("走路赚钱 steps", AesStringCrypto.decrypt(cipher, KEY));
    }

    // unnamed-49 error paths: a key that is not 16 bytes, malformed Base64, a wrong key, no data
    @Test
    public void aesRejectsBadKeyMalformedInputAndNull() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> AesStringCrypto.decrypt("AAAA", "short"));
        assertEquals("Invalid AES key length (must be 16 bytes)", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> AesStringCrypto.decrypt("A", KEY));
        String cipher = AesStringCrypto.encrypt("secret", KEY, 0, "x", "y");
        assertEquals("decrypt fail!", assertThrows(RuntimeException.class,
                () -> AesStringCrypto.decrypt(cipher, "fedcba9876543210")).getMessage());
        assertEquals("data", assertThrows(NullPointerException.class,
                () -> AesStringCrypto.encryptAes(null, KEY.getBytes(StandardCharsets.UTF_8), null)).getMessage());
    }

    // unnamed-47: values written and committed are read back; each commit stamps "t"; "t" and empty keys are refused
    @Test
    public void prefsStoreWritesReadsAndStampsCommits() {
        Context ctx = ApplicationProvider.getApplicationContext();
        PrefsStore store = new PrefsStore(ctx, "", "store_test", false, false);
        store.putString("a", "1");
        store.putString("b", "2");
        store.putString("t", "x");
        store.putString("", "y");
        assertTrue(store.commit());
        store.remove("b");
        store.commit();

        assertEquals("1", new PrefsStore(ctx, "", "store_test", false, false).getString("a"));
        SharedPreferences raw = ctx.getSharedPreferences("store_test", 0);
        assertTrue(raw.getLong("t", 0) > 0);
        assertEquals(2, raw.getAll().size());

        PrefsStore noStamp = new PrefsStore(ctx, "", "store_nots", false, true);
        noStamp.putString("a", "1");
        noStamp.commit();
        assertFalse(ctx.getSharedPreferences("store_nots", 0).contains("t"));
    }

    // unnamed-47 error path: without a context nothing is stored and reads give ""
    @Test
    public void prefsStoreWithoutContext() {
        PrefsStore store = new PrefsStore(null, "", "none", false, false);
        store.putString("a", "1");
        assertTrue(store.commit());
        assertEquals("", store.getString("a"));
    }

    // unnamed-48: the device id is made once and stays the same; without a context the default id is returned
    @Test
    public void deviceIdIsStable() {
        Context ctx = ApplicationProvider.getApplicationContext();
        String id = DeviceIdUtils.getDeviceId(ctx);
        assertEquals(24, id.length());
        assertNotEquals("ffffffffffffffffffffffff", id);
        assertEquals(id, DeviceIdUtils.getDeviceIdLegacy(ctx));
        assertEquals("ffffffffffffffffffffffff", DeviceIdUtils.getDeviceId(null));
    }

    // unnamed-79: the payload is the UTF-8 bytes of the text, typed 1, with its byte count
    @Test
    public void utf8PayloadPrepares() throws Exception {
        Utf8Payload p = new Utf8Payload("步数");
        p.prepare();
        assertEquals(1, p.type);
        assertEquals(6, p.length);
        assertArrayEquals("步数".getBytes(StandardCharsets.UTF_8), p.payload);
    }
}
