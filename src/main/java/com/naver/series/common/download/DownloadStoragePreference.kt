package com.naver.series.common.download

import android.content.Context
import android.content.SharedPreferences
import com.naver.series.core.log.LoggingHelper
import com.naver.series.data.model.common.DownloadStorage

object DownloadStoragePreference {
    private fun getPreferences(context: Context): SharedPreferences = context.applicationContext.getSharedPreferences("DownloadStorage", Context.MODE_PRIVATE)

    /**
     * preferences에 저장된 정보로 해당 저장장소의 값을 반환한다.
     */
    fun getStorage(context: Context): DownloadStorage {
        val preference = getPreferences(context)
        return preference.getString("storage", DownloadStorage.default.name)
            ?.let {
                try {
                    // Unknown or stale stored names make valueOf throw. They fall back to the
                    // default storage instead of crashing.
                    DownloadStorage.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: DownloadStorage.default
    }

    /**
     * preference에 저장된 값으로 경로를 반환한다.
     */
    fun getStoragePath(context: Context): String? {
        val preference = getPreferences(context)
        // An empty stored path is treated the same as unset and returned as null.
        return preference.getString("storage_path", "")
            ?.takeUnless { it.isEmpty() }
    }

    /**
     * SD카드가 사용된 기록이 있는지 여부를 반환한다.
     */
    private fun hasSdCardHistory(context: Context)
        = getPreferences(context).run { getBoolean("history_sd_card", false) }

    /**
     * 외부 저장 장치 사용에 대한 이력 저장
     */
    fun setSdCardHistory(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("history_sd_card", value).apply()
    }

    /**
     * 선택된 저장장소를 내부장치로 변경하고 해당 값을 반환한다.
     */
    fun useDeviceStorage(context: Context): DownloadStorage {
         // DEVICE is returned whether or not setStorage succeeds.
         return DownloadStorage.DEVICE.apply {
             setStorage(context, this)
         }
    }

    /**
     * SD카드 사용 이력이 있고 사용가능한 저장장소가 2개 이상인지 여부를 반환한다.
     */
    fun canSwitchToSdCard(context: Context): Boolean {
        return hasSdCardHistory(context) && DownloadStorageUtils.getEnabledStorages(context).size >= 2
    }

    /**
     * 저장장소 값을 영구저장한다.
     */
    fun setStorage(context: Context, storage: DownloadStorage): Boolean {
        // Nothing is persisted when the storage has no usable path. False tells the caller the
        // selection was rejected.
        val path = storage.getPath(context) ?: return false

        // 저장장소 이름 저장
        getPreferences(context)
            .edit()
            .putString("storage", storage.name)
            .apply()

        // 저장장소 경로 저장
        setStoragePath(context, path)

        // SDCARD 선택 한 경우 선택 기록 저장
        if ((storage == DownloadStorage.SDCARD)) {
            // The history flag is only ever set to true here, so switching back to DEVICE keeps
            // it.
            setSdCardHistory(context, true)
        }

        LoggingHelper.logDownloadStorage(storage.name)
        return true
    }

    /**
     * 선택된 저장장소를 영구저장한다.
     */
    private fun setStoragePath(context: Context, value: String) {
        getPreferences(context)
            .edit()
            .putString("storage_path", value)
            .apply()
    }
}
