/*
 * Wraps Android external-storage calls that list the app's storage roots and sort them into
 * emulated, removable or internal. getExternalFilesDirs returns the parent of each external files
 * directory and creates any that are missing. When the platform cannot answer, isEmulated and
 * isWritable fall back to isInternalStorage, which compares the path with the app's private data
 * directory.
 */
package com.naver.series.download

import android.content.Context
import android.os.Environment
import java.io.File
import timber.log.Timber

class FileUtils {
  companion object {
    fun getExternalFilesDirs(context: Context): List<File> {
      val externalStorageList =
        context.getExternalFilesDirs(null)
          .filterNotNull()
          .map {
            // The parent of each files directory is the app's own folder on that volume; null
            // entries for unavailable volumes are dropped before and after this step.
            it.parentFile
          }.filterNotNull()

      externalStorageList.forEach {
        if (!it.exists()) {
          it.mkdirs()
        }
      }

      // Only logs a warning; the list is returned unchanged.
      if (externalStorageList.isEmpty() || externalStorageList.size > 2) {
        Timber.tag("FileUtils").w("ExternalFilesDirs size is ${externalStorageList.size}. ${
          externalStorageList.map { it.path }
        }")
      }

      Timber.tag("FileUtils")
        .d("ExternalFilesDirs=${externalStorageList.map { it.path }}")

      return externalStorageList
    }

    /**
     * Environment#isExternalStorageEmulated(File)
     * Can't determine whether the file is on a removable or emulated volume without the file because: java.lang.IllegalArgumentException: Failed to resolve canonical path for xxx/xxx/xxx
     * File.getCanonicalPath가 실패하는 경우 IlegalArgumentException발생
     * 에뮬레이션 SDCARD(내부 스토리지)는 emulation 이므로 true
     * 리무버블 SDCARD는 false
     */
    fun isEmulated(
      context: Context,
      path: String,
    ): Boolean? {
      return try {
        Environment.isExternalStorageEmulated(File(path))
      } catch (e: java.lang.IllegalArgumentException) {
        // If the canonical path cannot be resolved, a path inside the app's internal data
        // directory still counts as emulated, and any other path gives null.
        if (isInternalStorage(context, path)) {
          true
        } else {
          Timber.tag("FileUtils").e(e)
          null
        }
      } catch (e: Exception) {
        Timber.tag("FileUtils").e(e)
        null
      }
    }

    fun isInternalStorage(
      context: Context,
      path: String,
    ): Boolean {
      val deviceInternalPath =
        context.getDir("download", Context.MODE_PRIVATE).parent
      // A substring test that is true when the path contains the parent of the app's "download"
      // directory anywhere in it.
      return deviceInternalPath?.let { path.contains(it) } ?: false
    }

    fun isWritable(
      context: Context,
      file: File,
    ): Boolean {
      return when (getExternalStorageFileState(file)) {
        Environment.MEDIA_MOUNTED -> true
        // MEDIA_UNKNOWN is accepted only for paths inside internal storage.
        Environment.MEDIA_UNKNOWN -> isInternalStorage(context, file.path)
        else -> false
      }
    }

    fun getExternalStorageFileState(file: File): String {
      return Environment.getExternalStorageState(file).also {
        Timber.tag("FileUtils")
          .d("getFileState: $it, ${file.path}")
      }
    }
  }
}
