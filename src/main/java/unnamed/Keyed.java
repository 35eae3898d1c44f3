package unnamed;

/**
 * Single-method contract: implementers expose a string key through getKey.
 */
public interface Keyed {
    /**
     * Gets the key.
     */
    String getKey();
}
