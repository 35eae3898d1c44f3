/*
 * Two process-wide static booleans that start false and are read and written directly.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled;
    public static boolean debugMode;
}
