/*
 * Helpers that find the app's external storage roots and decide whether a path is on storage
 * usable for downloads. listExternalFilesDirs returns the parent of each non-null external files
 * dir and creates any that are missing. isFileOnDownloadStorage reads the mount state through
 * getFileState. When that state is unknown, it falls back to isInDownloadDir, and
 * isEmulatedStorage uses the same fallback when the platform check rejects the path.
 */
package com.naver.series.common.download

import android.content.Context
import android.os.Environment
import java.io.File
import timber.log.Timber

class FileUtils {
    companion object {
        fun listExternalFilesDirs(context: Context): List<File> {
            val ret = mutableListOf<File>()
            val externalFilesDirs = context.getExternalFilesDirs(null)

            // Null entries, such as for storage that is currently unavailable, are skipped, so the
            // list can be shorter than the array.
            externalFilesDirs.filterNotNull().forEach {
                it.parentFile?.let{ parentFile ->
                    ret.add(parentFile)
                }
            }

            ret.forEach {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }

            // This only warns; an empty list or one with more than two roots is still returned as
            // is.
            if (ret.isEmpty() || ret.size > 2) {
                Timber.tag("FileUtils").w("ExternalFilesDirs size is ${ret.size}. ${ret.map { file -> file.path }}")
            }

            Timber.tag("FileUtils").d("ExternalFilesDirs=${ret.map { file -> file.path }}")

            return ret
        }

        fun getFileState(file: File): String {
            val state = Environment.getExternalStorageState(file)
            Timber.tag("FileUtils").d("getFileState: ${state}, ${file.path}")
            return state
        }

        // file이 외부 공유메모리인지
        fun isEmulatedStorage(context: Context, filePath: String): Boolean?
                = try {
                    // This throws IllegalArgumentException for a path not on a known storage
                    // device; null comes back only when a check fails and the path is outside the
                    // download dir.
                    Environment.isExternalStorageEmulated(File(filePath))
                } catch (e: IllegalArgumentException) {
                    // 확인에 실패하면 다운로드 경로 안에 있는 경우에만 true로 본다
                    if (isInDownloadDir(context, filePath)) true else Timber.tag("FileUtils").e(e).let{null}
                } catch (e: Exception) {
                    Timber.tag("FileUtils").e(e).let{null}
                }

        // 다운로드 경로 안에 filePath가 있는가?
        // parent가 널인 경우 false를 리턴한다.
        fun isInDownloadDir(context: Context, filePath: String): Boolean
                = context.getDir("download", Context.MODE_PRIVATE).parent?.let {
                    // This is a plain substring test against the parent of the private download
                    // dir, so any path containing that text matches, not only paths starting with
                    // it.
                    filePath.contains(it)
                 } ?: false

        // 해당 file이 다운로드에 쓸 수 있는 저장소에 있는가
        fun isFileOnDownloadStorage(context: Context, file: File): Boolean {
            val state = getFileState(file)

            return when (state) {
                Environment.MEDIA_MOUNTED -> true
                // unknown 상태인 경우에는 다운로드 경로 안에 있는지 수동으로 체크
                else -> when (state) {
                    Environment.MEDIA_UNKNOWN -> isInDownloadDir(context, file.path)
                    else -> false
                }
            }
        }
    }
}
