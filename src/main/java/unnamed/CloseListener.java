/*
 * Single-method callback asking the implementer to close.
 */
package unnamed;

public interface CloseListener {
    void close();
}
