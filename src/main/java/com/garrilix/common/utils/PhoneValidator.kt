/*
 * Accepts a 1, then a digit from 3 to 9, then nine more digits. null and surrounding spaces fail.
 */
package com.garrilix.common.utils

object PhoneValidator {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /** 中国大陆 11 位手机号。 */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}
