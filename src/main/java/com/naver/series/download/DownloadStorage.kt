/*
 * Lists the storage targets for downloads, each with a title string resource and an nClickName
 * label. getPath chooses a directory from the app's external files dirs according to whether the
 * dir is emulated. isEnabled checks that the chosen path is writable. DEVICE falls back to
 * internal app storage when no emulated dir exists, while SDCARD returns null.
 */
package com.naver.series.download

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import com.naver.series.R
import timber.log.Timber
import java.io.File

/**
 * 다운로드 가능한 스토리지 목록
 */
enum class DownloadStorage(@StringRes val titleResId: Int, val nClickName: String) {
    DEVICE(R.string.storage_device, "Internal"),
    SDCARD(R.string.storage_sdcard, "External");

    companion object {
        private const val TAG = "DownloadStorage"

        fun getDefault(): DownloadStorage {
            return DEVICE
        }
    }

    @WorkerThread
    fun getPath(context: Context): String? {
        val externalFilesDirs = FileUtils.getExternalFilesDirs(context)
        val path = when (this) {
            // The comparisons with == true and == false mean that a null result from isEmulated
            // matches neither DEVICE nor SDCARD.
            DEVICE -> externalFilesDirs.firstOrNull { FileUtils.isEmulated(context, it.path) == true }?.path ?:
                    run {
                        Timber.tag(TAG).w("DEVICE external storage is not found. use internal storage.")
                        // getDir creates the private "download" directory if needed. Its parent,
                        // the app's private data directory, is returned so that callers can add
                        // their own subfolder.
                        context.getDir("download", Context.MODE_PRIVATE).parent
                    }
            SDCARD -> externalFilesDirs.firstOrNull { FileUtils.isEmulated(context, it.path) == false }?.path
        }
        Timber.tag(TAG).d("getPath return $path")
        return path
    }

    fun isEnabled(context: Context): Boolean {
        // A null path yields false. The debug log calls getPath a second time.
        return getPath(context)?.let { FileUtils.isWritable(context, File(it)) }?.also {
            Timber.tag(TAG).d("isEnabled: $it, ${getPath(context)}")
        } ?: false
    }
}
