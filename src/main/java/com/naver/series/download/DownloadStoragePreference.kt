/*
 * Stores the chosen download storage, its resolved path and a flag showing that an SD card was
 * once chosen, all in the private "DownloadStorage" preferences. setDownloadStorage is the only
 * writer of the storage name and path, and it writes them only when the storage reports a path.
 * Readers fall back to the default storage or to null.
 */
package com.naver.series.download

import android.content.Context
import android.content.SharedPreferences
import com.naver.series.core.log.LoggingHelper

object DownloadStoragePreference {
  private fun getPreferences(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("DownloadStorage", Context.MODE_PRIVATE)

  /**
   * A missing entry, or a stored name that matches no current DownloadStorage value, yields
   * getDefault().
   */
  fun getDownloadStorage(context: Context): DownloadStorage {
    return getPreferences(context).getString("storage", DownloadStorage.getDefault().name)
      .let { storageName -> DownloadStorage.values().firstOrNull { it.name == storageName } }
      ?: DownloadStorage.getDefault()
  }

  private fun setStoragePath(context: Context, path: String) {
    getPreferences(context).edit().putString("storage_path", path).apply()
  }

  /**
   * An unset or empty path comes back as null.
   */
  fun getStoragePath(context: Context): String? =
    getPreferences(context).getString("storage_path", "").takeUnless { it.isNullOrEmpty() }

  /**
   * Returns DEVICE whether or not setDownloadStorage could save it.
   */
  fun resetDownloadStorage(context: Context): DownloadStorage =
    DownloadStorage.DEVICE.also { setDownloadStorage(context, it) }

  fun setDownloadStorage(context: Context, storage: DownloadStorage): Boolean {
    val storagePath = storage.getPath(context)

    // Storage를 사용할 수 있는 경우에만 설정해준다.
    if (storagePath != null) {
      getPreferences(context).edit().putString("storage", storage.name).apply()
      setStoragePath(context, storagePath)
      // The flag is set here and never cleared, so it stays true until setHistorySDCard(false) is
      // called.
      if (storage == DownloadStorage.SDCARD) {
        setHistorySDCard(context, true)
      }
      LoggingHelper.logDownloadStorage(storage.name)
      return true
    }
    return false
  }

  private fun isHistorySDCard(context: Context): Boolean =
    getPreferences(context).getBoolean("history_sd_card", false)

  fun setHistorySDCard(context: Context, sdcard: Boolean) {
    getPreferences(context).edit().putBoolean("history_sd_card", sdcard).apply()
  }

  /**
   * True only when an SD card was chosen before and at least two storages are enabled now.
   */
  fun isShowSDCardTab(context: Context): Boolean =
    isHistorySDCard(context) && DownloadStorageUtils.getStorageList(context).size >= 2
}
