/*
 * Forwards to AppStateUtils.canClick, so a true result also records the click.
 */
package com.garrilix.common.utils

object ACacheUtil {
    @JvmStatic fun isClickValid(): Boolean = AppStateUtils.canClick()
}
