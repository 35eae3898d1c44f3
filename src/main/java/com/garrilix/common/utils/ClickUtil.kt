/*
 * Forwards to AppStateUtils.canClick, so a true result also records the click.
 */
package com.garrilix.common.utils

object ClickUtil {
    @JvmStatic fun canClick(): Boolean = AppStateUtils.canClick()
}
