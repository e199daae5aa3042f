/*
 * Reports on download storages: which storages are enabled, how much space a path has free, and
 * human-readable sizes. getAvailableBytes is the one source of free-space numbers, and formatSize,
 * hasEnoughSpace and the storage detail log all build on it. Sizes use decimal units, where 1 MB
 * is 1,000,000 bytes.
 */
package com.naver.series.common.download

import android.content.Context
import android.os.StatFs
import com.naver.series.data.model.common.DownloadStorage
import timber.log.Timber
import java.io.File
import kotlin.math.pow

class DownloadStorageUtils {

    companion object {
        private fun bytesToMegabytes(bytes: Long): Float {
            if (bytes == 0L) return 0f
            // Any nonzero value below 0.1 MB is raised to 0.1, so a small free space never reads
            // as zero; for example, 50,000 bytes gives 0.1.
            return (bytes.toFloat() / 1000.0.pow(2).toFloat()).coerceAtLeast(0.1f)
        }

        /**
         * Produces "label : (onDownloadStorage, availableBytes) path", and both values are null
         * when the path is null.
         */
        private fun describeStorage(context: Context, label: String, path: String?): String = "$label : (${
            if (path != null) FileUtils.isFileOnDownloadStorage(context, File(path)) else null
        }, ${
            getAvailableBytes(path)
        }) $path"

        /**
         * 사용하기 위한 설정이 된 저장장소 목록을 반환한다.
         */
        fun getEnabledStorages(context: Context): MutableList<DownloadStorage> {
            val enabledStorages = mutableListOf<DownloadStorage>()
            // The list keeps the order of DownloadStorage.entries, and canSwitchToSdCard depends
            // on its size being 2 or more.
            DownloadStorage.entries.forEach { storage ->
                if (storage.isStorageEnabled(context)) {
                    enabledStorages.add(storage)
                }
            }
            return enabledStorages
        }

        fun formatSize(bytes: Long): String {
            if (bytes == 0L) return "0MB"
            val megabytes = (bytes.toFloat() / 1000.0.pow(2).toFloat()).coerceAtLeast(0.1f)
            // Example: 1,500,000,000 bytes is 1500 MB and prints "1.5GB", while 999,000,000 bytes
            // prints "999.0MB"; String.format uses the default locale for the decimal separator.
            return if (megabytes < 1000) {
                String.format("%.1fMB", megabytes)
            } else {
                String.format("%.1fGB", (megabytes / 1000f).coerceAtLeast(0.1f))
            }
        }

        fun getAvailableBytes(path: String?): Long? {
            return path?.let {
                try {
                    // StatFs throws IllegalArgumentException for a path it cannot read; that case
                    // is logged and returns null, as a null path also does.
                    val statFs = StatFs(path)
                    statFs.availableBytes
                } catch (e: IllegalArgumentException) {
                    Timber.tag("DownloadStorageUtils").e(e)
                    null
                }
            }
        }

        fun getFormattedAvailableSpace(path: String?): String {
            // An unknown or unreadable path shows "0MB".
            return formatSize(getAvailableBytes(path) ?: 0L)
        }

        /**
         * 여유 공간이 300MB를 넘는지 여부를 반환한다.
         */
        fun hasEnoughSpace(path: String?): Boolean {
            return getAvailableBytes(path)?.let {
                val freeSpace = bytesToMegabytes(it)
                // The limit is strictly above 300 MB, which means more than 300,000,000 bytes;
                // unknown space counts as not enough.
                freeSpace > 300
            } ?: false
        }

        /**
         * 저장장소별 경로와 사용 가능 여부, 여유 공간을 로그로 남긴다.
         */
        fun logStorageDetail(context: Context) {
            try {
                val files = FileUtils.listExternalFilesDirs(context)

                val deviceExternalPath = files.find { file ->
                    FileUtils.isEmulatedStorage(context, file.path) == true
                }?.path
                // The internal path is the parent of the app's private "download" directory, which
                // is the same fallback that DEVICE uses in getPath.
                val deviceInternalPath = context.getDir("download", Context.MODE_PRIVATE).parent
                val sdcardExternalPath = files.find { file ->
                    FileUtils.isEmulatedStorage(context, file.path) == false
                }?.path

                Timber.tag("STORAGE_PERMISSION").e("DownloadStorage Detail\n" +
                    "${describeStorage(context, "DEVICE_EXTERNAL", deviceExternalPath)}\n" +
                    "${describeStorage(context, "DEVICE_INTERNAL", deviceInternalPath)}\n" +
                    "${describeStorage(context, "SDCARD_EXTERNAL", sdcardExternalPath)}\n"
                )
            } catch (e: Exception) {
                Timber.tag("STORAGE_PERMISSION").e("DownloadStorage Detail logging error: $e")
            }
        }
    }
}
