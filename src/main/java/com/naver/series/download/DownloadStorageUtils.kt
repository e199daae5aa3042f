/*
 * Measures free space on a path, formats byte counts for display and lists the DownloadStorage
 * values that are enabled. Sizes use decimal units, where 1MB is 1,000,000 bytes. A path that
 * StatFs cannot read gives null from getAvailableBytes, "0MB" from the string form and false from
 * the space check. logDetail sorts the storage roots from FileUtils into emulated, internal and
 * removable, and logs whether each is writable and how many bytes are free.
 */
package com.naver.series.download

import android.content.Context
import android.os.StatFs
import java.io.File
import kotlin.math.pow
import timber.log.Timber

class DownloadStorageUtils {

  companion object {

    /**
     * 1MB를 1000^2 바이트로 계산한다
     */
    private fun Long.toMegabytes(): Float =
      if (this == 0L) 0f else (this / 1000f.pow(2).toFloat()).coerceAtLeast(0.1f)

    fun getAvailableBytes(path: String?): Long? =
      path?.let {
        try {
          StatFs(path).availableBytes
        } catch (ex: IllegalArgumentException) {
          Timber.tag("DownloadStorageUtils").e(ex)
          null
        }
      }

    fun getAvailableBytesToString(path: String?): String =
      (getAvailableBytes(path) ?: 0L).convertBytesToString()

    fun Long.convertBytesToString(): String {
      return if (this == 0L) {
        "0MB"
      } else {
        val currentUsageMegabytes = (this / 1000f.pow(2).toFloat()).coerceAtLeast(0.1f)
        // Example: 1,500,000,000 bytes is 1500MB, which is not under 1000, so it shows as "1.5GB";
        // 50,000 bytes is 0.05MB, which is raised to "0.1MB".
        if (currentUsageMegabytes < 1000f) {
          "%.1fMB".format(currentUsageMegabytes)
        } else {
          val currentUsageGigabyte = (currentUsageMegabytes / 1000f).coerceAtLeast(0.1f)
          "%.1fGB".format(currentUsageGigabyte)
        }
      }
    }

    fun getStorageList(context: Context): List<DownloadStorage> =
      DownloadStorage.values().filter { it.isEnabled(context) }

    fun isEnoughStorageSpace(path: String?): Boolean =
      getAvailableBytes(path)?.let { it.toMegabytes() > 300f } ?: false

    fun logDetail(context: Context) {
      try {
        val storageList = FileUtils.getExternalFilesDirs(context)

        // A directory whose isEmulated result is null falls into neither group, and each group
        // takes its first match.
        val deviceExternal =
          storageList.firstOrNull { FileUtils.isEmulated(context, it.path) == true }
        val deviceInternalPath = context.getDir("download", Context.MODE_PRIVATE).parent
        val sdcardExternal =
          storageList.firstOrNull { FileUtils.isEmulated(context, it.path) == false }

        Timber.tag("STORAGE_PERMISSION")
          .e(
            buildString {
              append("DownloadStorage Detail\n")
              append("${describeStorage(context, "DEVICE_EXTERNAL", deviceExternal?.path)}\n")
              append("${describeStorage(context, "DEVICE_INTERNAL", deviceInternalPath)}\n")
              append("${describeStorage(context, "SDCARD_EXTERNAL", sdcardExternal?.path)}\n")
            }
          )
      } catch (e: Exception) {
        Timber.tag("STORAGE_PERMISSION").e("DownloadStorage Detail logging error: $e")
      }
    }

    private fun describeStorage(
      context: Context,
      name: String,
      path: String?,
    ): String {
      val isWritable = path?.let { FileUtils.isWritable(context, File(path)) }
      val availableBytes = getAvailableBytes(path)
      return "$name : ($isWritable, $availableBytes) $path"
    }

  }
}
