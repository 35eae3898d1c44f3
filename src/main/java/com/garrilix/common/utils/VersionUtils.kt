/*
 * Reads the app's own package info on each call and returns its version code or name.
 */
package com.garrilix.common.utils

import android.content.pm.PackageInfo
import com.garrilix.common.app.AppConfig

object VersionUtils {

    private fun info(): PackageInfo? = try {
        AppConfig.instance.packageManager.getPackageInfo(AppConfig.instance.packageName, 0)
    } catch (e: Exception) {
        // A failed lookup gives 0 or an empty string.
        null
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(): Int = info()?.versionCode ?: 0

    @JvmStatic
    fun getVersionName(): String = info()?.versionName ?: ""
}
