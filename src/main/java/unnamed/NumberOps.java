/*
 * Static numeric helpers for Java code: max and min delegate to Math, while range building and
 * clamping delegate to the Kotlin kotlin.ranges functions.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** 数值取值范围的辅助方法（落在 Kotlin 标准库 kotlin.ranges 上）；NumberOpsKt 由它派生。 */
public abstract class NumberOps {

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    /** first..last，两端都包含。 */
    public static IntRange rangeTo(int first, int last) {
        // first greater than last gives an empty range, e.g. rangeTo(5, 3) has no elements.
        return new IntRange(first, last);
    }

    /** first 递减到 last，两端都包含。 */
    public static IntProgression downTo(int first, int last) {
        // first less than last gives an empty progression, e.g. downTo(1, 3); downTo(3, 1) yields
        // 3, 2, 1.
        return RangesKt.downTo(first, last);
    }

    /** 把 value 限制在 [min, max]；min > max 时抛 IllegalArgumentException。 */
    public static int clampInt(int value, int min, int max) {
        // clampInt(15, 0, 10) gives 10 and clampInt(-2, 0, 10) gives 0.
        return RangesKt.coerceIn(value, min, max);
    }
}
