/*
 * Text message whose prepare sets type 1 and a UTF-8 payload.
 */
package unnamed;

public final class Utf8Payload extends BaseMessage {

    public final String text;

    public Utf8Payload(String text) {
        this.text = text;
    }

    @Override
    public void prepare() throws Exception {
        type = 1;
        byte[] bytes = text.getBytes("UTF-8");
        // The cast keeps only the low eight bits: a 300-byte string records length 44.
        length = (byte) bytes.length;
        payload = bytes;
    }
}
