/*
 * The app's cache on the settings screen: getCacheSize adds up the files under the internal and
 * external cache folders and formats the total (for example "1.25MB"); clearCache deletes them.
 */
package com.garlaren.taxiu.utils

import android.content.Context
import java.io.File
import java.util.Locale

object CacheUtils {

    fun getCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { sizeOf(it) }.toDouble()
        return when {
            bytes < 1024 -> String.format(Locale.US, "%.2fB", bytes)
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024)
            else -> String.format(Locale.US, "%.2fMB", bytes / 1024 / 1024)
        }
    }

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long = if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()
}
