/*
 * Subclasses fill type, length and payload in prepare; length is a signed byte.
 */
package unnamed;

/**
 * 消息：类型、载荷长度与载荷字节，由子类在 prepare() 中填好。
 */
public abstract class BaseMessage {
    public int type;
    public byte length;
    public byte[] payload;

    public abstract void prepare() throws Exception;
}
