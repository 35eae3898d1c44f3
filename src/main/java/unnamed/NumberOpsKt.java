/*
 * Static facade whose seven methods each forward their arguments unchanged to the NumberOps method
 * of the same name, returning min/max, clamp and Kotlin range results.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

@kotlin.Metadata
public final class NumberOpsKt extends NumberOps {
    public static long maxLong(long a, long b) {
        return NumberOps.maxLong(a, b);
    }

    public static IntRange rangeTo(int first, int last) {
        return NumberOps.rangeTo(first, last);
    }

    public static int maxInt(int a, int b) {
        return NumberOps.maxInt(a, b);
    }

    public static IntProgression downTo(int first, int last) {
        return NumberOps.downTo(first, last);
    }

    /**
     * Any checking of min against max is left to NumberOps.clampInt.
     */
    public static int clampInt(int value, int min, int max) {
        return NumberOps.clampInt(value, min, max);
    }

    public static int minInt(int a, int b) {
        return NumberOps.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return NumberOps.minLong(a, b);
    }
}
