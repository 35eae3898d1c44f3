/*
 * Forwards click and dialog checks to AppStateUtils, and the version name to VersionUtils.
 */
package com.garrilix.common.utils

import com.garrilix.common.app.AppConfig

object AppUtils {
    @JvmStatic fun isClickable(): Boolean = AppStateUtils.canClick()
    @JvmStatic fun canShowDialog(): Boolean = AppStateUtils.canShowDialog()
    @JvmStatic fun getVersionName(): String = VersionUtils.getVersionName()
}
