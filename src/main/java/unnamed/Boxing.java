/*
 * Boxes and unboxes primitives for woven join-point argument arrays.
 */
package unnamed;

/**
 * 织入代码在连接点参数里装箱、拆箱基本类型。
 */
public final class Boxing {
    private Boxing() {
    }

    public static Object int_to_Integer(int value) {
        return value;
    }

    public static Object long_to_Long(long value) {
        return value;
    }

    /**
     * null unboxes to 0; any Number is narrowed, e.g. Long 5 gives int 5; a non-Number throws
     * ClassCastException.
     */
    public static int unboxInt(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static long unboxLong(Object value) {
        return value == null ? 0L : ((Number) value).longValue();
    }
}
