/*
 * Converts gold between text, whole numbers and yuan amounts, at 10000 gold per yuan.
 */
package com.garrilix.walk.utils

import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.NumberParser

/** 金币数与折算金额（[GOLD_PER_YUAN] 金币 = 1 元）。 */
object GoldUtils {

    const val GOLD_PER_YUAN = 10000

    /** 金币字符串 → 整数，无法解析为 0。 */
    @JvmStatic
    fun parseGold(gold: String?): Int = NumberParser.parseInt(gold)

    /** 金币折算的金额，两位小数，如 12345 → "1.23"。 */
    @JvmStatic
    fun formatMoney(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()

    /** 金币数的显示文本。 */
    @JvmStatic
    fun format(gold: Int): String = gold.toString()

    /**
     * Parses and prints back, so the result is the decimal form of whatever Int parseGold returns.
     */
    @JvmStatic
    fun formatGold(gold: String?): String = parseGold(gold).toString()
}
