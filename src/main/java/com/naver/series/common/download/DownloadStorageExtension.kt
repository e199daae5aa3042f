package com.naver.series.common.download

import android.content.Context
import com.naver.series.data.model.common.DownloadStorage
import timber.log.Timber
import java.io.File

/**
 * [파라미터로 전달받은 저장장소 타입]에 해당하는 디바이스 내에 사용할 수 있는 경로를 찾아서 반환한다.
 */
fun DownloadStorage.getPath(context: Context): String? {
    val files = FileUtils.listExternalFilesDirs(context)
    return when (this) {
        // DEVICE uses the emulated external dir, otherwise the parent of the app-private
        // "download" directory, so it normally has a path.
        DownloadStorage.DEVICE -> {
            // DEVICE
            files.find { file -> FileUtils.isEmulatedStorage(context, file.path) == true }?.path
                ?: run {
                    Timber.tag("DownloadStorage")
                        .w("DEVICE external storage is not found. use internal storage.")
                    // Internal 의 download폴더의 parent
                    context.getDir("download", Context.MODE_PRIVATE).parent
                }
        }
        // SDCARD takes the first non-emulated external dir and is null when none exists. Dirs
        // whose emulated status is null match neither branch.
        DownloadStorage.SDCARD -> {
            // SDCARD
            files.find { file -> FileUtils.isEmulatedStorage(context, file.path) == false }?.path
        }
    }.apply {
        Timber.tag("DownloadStorage")
            .d("getPath return $this")
    }

}

/**
 * 저장 장소의 경로가 있으면 현재 사용 가능한지를 반환함.
 * @param context
 * @return 사용 가능 여부
 */
fun DownloadStorage.isStorageEnabled(context: Context): Boolean {
    return this.getPath(context)?.let { path ->
        val isEnabled = FileUtils.isFileOnDownloadStorage(context, File(path))
        Timber.tag("DownloadStorage").d(
            "isEnabled: ${isEnabled}, ${getPath(context)}"
        )
        isEnabled
    } ?: false
}
