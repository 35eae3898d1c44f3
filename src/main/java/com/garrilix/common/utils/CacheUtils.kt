/*
 * sizeOf walks directories recursively and adds up file lengths. An unreadable directory adds 0.
 */
package com.garrilix.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** 应用缓存目录的大小与清理。 */
object CacheUtils {

    private fun dirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** 缓存大小，单位 MB，保留两位小数（如 "0.25"）。 */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        val bytes = dirs(context).sumOf { sizeOf(it) }.toDouble()
        // Example: 262,144 bytes / 1024 / 1024 = 0.25. Locale.US keeps the decimal separator a
        // dot.
        return String.format(Locale.US, "%.2f", bytes / 1024 / 1024)
    }

    @JvmStatic
    fun clearCache(context: Context) {
        // Deletes what is inside each cache directory but keeps the directories themselves.
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
