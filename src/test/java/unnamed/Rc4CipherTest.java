package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Rc4CipherTest {

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // unnamed-50: RC4 with the published test vector (key "Key", "Plaintext"), and decrypt(encrypt(x)) == x
    @Test
    public void processMatchesKnownVectorAndRoundTrips() {
        byte[] data = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        Rc4Cipher.process(data, Rc4Cipher.initState("Key"));
        assertArrayEquals(hex("BBF316E8D940AF0AD3"), data);

        byte[] plain = "走路赚".getBytes(StandardCharsets.UTF_8);
        byte[] cipher = Rc4Cipher.decrypt(plain.clone());
        assertArrayEquals(plain, Rc4Cipher.decrypt(cipher));
    }

    // unnamed-50 error path: an empty key makes the key schedule fail, so nothing is processed
    @Test
    public void emptyKeyOrNullInputGivesNull() {
        assertNull(Rc4Cipher.initState(""));
        assertNull(Rc4Cipher.process("x".getBytes(StandardCharsets.US_ASCII), Rc4Cipher.initState("")));
        assertNull(Rc4Cipher.decrypt(null));
    }
}
