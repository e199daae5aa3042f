/*
 * Resolves download directories and per-volume file paths. getDownloadPath reads the stored
 * storage choice, and getDownloadDirectory asks that storage for a base path and returns its
 * "download" subfolder, creating it if missing, or throws when no base path exists. getVolumeFile
 * names each volume file after the last segment of the URL path, followed by "." and the volume
 * number.
 */
package com.naver.series.common.download

import android.content.Context
import com.naver.series.core.exception.SDCardNotFoundException
import com.naver.series.data.model.common.DownloadStorage
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class DownloadPathUtils {
    companion object {
        /**
         * preference에 저장된 저장장소의 다운로드 디렉토리를 반환한다.
         */
        fun getDownloadPath(context: Context): File  {
            val downloadPath = getDownloadDirectory(context, DownloadStoragePreference.getStorage(context))
            Timber.tag("DownloadPathUtils")
                .d("DownloadPath: " + downloadPath.path)
            return downloadPath
        }

        /**
         * 전달받은 저장장소의 download 디렉토리를 반환한다. 경로가 없으면 예외를 던진다.
         */
        fun getDownloadDirectory(context: Context, storage: DownloadStorage): File {
            val path = storage.getPath(context)
            return if (path != null) {
                val downloadDirectory = File(path, "download")
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs()
                }
                downloadDirectory
            } else {
                // With no base path, DEVICE throws a plain IOException and SDCARD throws
                // SDCardNotFoundException, so callers can tell a missing SD card apart.
                when (storage) {
                    DownloadStorage.DEVICE -> {
                        throw IOException()
                    }
                    DownloadStorage.SDCARD -> {
                        throw SDCardNotFoundException()
                    }
                }
            }
        }

        /**
         * @param fileUrl 파일다운로드 URL
         * @param volumeNo 인덱스번호
         * @return {인덱스} 파일 객체
         */
        @Throws(FileNotFoundException::class, MalformedURLException::class)
        fun getVolumeFile(dir: File, fileUrl: String, volumeNo: Int): File {
            if (!dir.exists()) {
                val created = dir.mkdirs()
                // Existence is checked again instead of trusting the mkdirs result, so a directory
                // that appeared anyway still passes; the mkdirs result only goes into the message.
                if (!dir.exists()) {
                    throw FileNotFoundException("download directory not found. directory=" + dir.absolutePath + ", mkdir=" + created)
                }
            }
            return File(dir, getFileName(URL(fileUrl)) + "." + volumeNo)
        }

        /**
         * @param url
         * @return 해당 URL의 path 부분 중 마지막에 있는 파일명까지만 반환
         */
        fun getFileName(url: URL): String? {
            val path = url.path
            val lastSlahIdx = path.lastIndexOf('/')
            // A path ending in "/" gives an empty name; null is returned only when the path has no
            // slash at all.
            return if (lastSlahIdx > -1) {
                path.substring(lastSlahIdx + 1)
            } else {
                null
            }
        }
    }
}
