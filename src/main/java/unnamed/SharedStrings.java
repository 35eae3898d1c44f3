/*
 * Holds one public, mutable static string, which is null until assigned.
 */
package unnamed;

public final class SharedStrings
{
	public static String cachedValue;
}
