/*
 * Implements the RC4 stream cipher. initState runs the key schedule into an RC4State, and process
 * XORs data in place with the keystream while advancing the state's i and j. decrypt builds a
 * fresh state from a fixed key on every call, so each input starts at the beginning of the
 * keystream. Because RC4 is symmetric, the same call also encrypts.
 */
package unnamed;

public class Rc4Cipher {


    // 类内部静态解密方法
    public static byte[] decrypt(byte[] input) {
        if (input == null) return null;
        RC4State state = initState("YOUR_RC4_KEY");
        if (state == null) return null;
        return process(input, state);
    }

    /**
     * Returns null for a null key. An empty key makes the modulo by key.length() throw; that
     * exception is caught in the loop and also yields null.
     */
    public static RC4State initState(String key) {
        if (key == null) return null;
        RC4State state = new RC4State();
        int i, j = 0, t;
        for (i = 0; i < 256; i++) {
            state.sbox[i] = i;
        }
        state.i = 0;
        state.j = 0;
        for (i = 0; i < 256; i++) {
            try {
                // Key characters are used as their UTF-16 code values. The sum is never negative,
                // so j stays within 0..255.
                j = (key.charAt((i % key.length())) + state.sbox[i] + j) % 256;
                t = state.sbox[i];
                state.sbox[i] = state.sbox[j];
                state.sbox[j] = t;
            } catch (Exception e) {
                return null;
            }
        }
        return state;
    }

    /**
     * Changes data in place and returns the same array. Passing the same state again continues the
     * keystream where the previous call stopped.
     */
    public static byte[] process(byte[] data, RC4State state) {
        if (data == null || state == null) return null;
        int i = state.i;
        int j = state.j;
        int t;
        for (int kk = 0; kk < data.length; kk++) {
            i = (i + 1) % 256;
            j = (state.sbox[i] + j) % 256;
            t = state.sbox[i];
            state.sbox[i] = state.sbox[j];
            state.sbox[j] = t;
            t = (state.sbox[i] + state.sbox[j]) % 256;
            // sbox entries are 0..255, so casting to byte keeps the correct low eight bits of the
            // XOR.
            data[kk] = (byte) (state.sbox[t] ^ data[kk]);
        }
        state.i = i;
        state.j = j;
        return data;
    }

    public static class RC4State {
        public int i, j, sbox[] = new int[256];
    }

}
