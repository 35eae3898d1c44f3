/*
 * Forwards to RouterUtil.navigate. extras must be passed but may be null.
 */
package com.garrilix.common.utils

import android.os.Bundle

object RouterUtils {
    @JvmStatic
    fun navigate(path: String, extras: Bundle?): Boolean = RouterUtil.navigate(path, extras)
}
