/*
 * Separates web addresses from in-app entry keys and strips an optional scheme prefix from a key.
 */
package com.garrilix.walk.utils

/**
 * 首页入口的地址：网页地址（http/https）用页面打开，其余是应用内入口的键（如 "flop"，可带 "scheme://" 前缀）。
 */
object HomeItemUtils {

    /** 是应用内入口。 */
    @JvmStatic
    fun isValid(url: String?): Boolean {
        val u = url?.trim() ?: return false
        return u.isNotEmpty() && !u.startsWith("http://", true) && !u.startsWith("https://", true)
    }

    /** 应用内入口的键。 */
    @JvmStatic
    fun getValue(url: String?): String = url?.trim()?.substringAfter("://") ?: ""
}
