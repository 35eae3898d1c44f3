/*
 * Static helper. BigDecimal.longValue truncates toward zero (-1.7 gives -1), and on overflow it
 * keeps only the low 64 bits.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 小数形式的毫秒时间戳转为 long（舍去小数部分）。
 */
public final class DecimalTimeConverter {

    private DecimalTimeConverter() {
    }

    public static long toMillis(BigDecimal decimal) {
        return decimal.longValue();
    }
}
