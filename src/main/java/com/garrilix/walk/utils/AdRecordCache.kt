/*
 * Keeps per-key flags in SpUtils: a key reads false until markRecorded sets it to true.
 */
package com.garrilix.walk.utils

import unnamed.SpUtils

/** 记录某个广告位是否已经展示过。 */
object AdRecordCache {

    @JvmStatic
    fun isRecorded(key: String): Boolean = SpUtils.getBoolean(key, false)

    @JvmStatic
    fun markRecorded(key: String) = SpUtils.putBoolean(key, true)
}
