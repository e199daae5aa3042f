/*
 * Resolves where downloaded files are stored. getDownloadDir maps a storage choice, either the
 * saved preference or an explicit argument, to a "download" folder under that storage's path.
 * getDownloadFile builds a file inside a given directory, named from the URL's file name with the
 * volume number appended as an extension.
 */
package com.naver.series.download

import android.content.Context
import old.com.nhn.android.nbooks.utils.FileUtil
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class DownloadPathUtils {
    companion object {

        // 스토리지 경로 아래의 download 폴더에 다운로드 한다.
        const val DOWNLOAD_FOLDER = "download"

        const val TAG = "DownloadPathUtils"

        fun getDownloadDir(context: Context): File {
            return getDownloadDir(context, DownloadStoragePreference.getDownloadStorage(context)).also {
                Timber.tag(TAG).d("DownloadPath: ${it.path}")
            }
        }

        @Throws(FileNotFoundException::class, MalformedURLException::class)
        fun getDownloadFile(dir: File, fileUrl: String, volumeNo: Int): File {
            // Existence is checked again instead of trusting the mkdirs result. A directory that
            // exists after the call therefore passes even if mkdirs returned false.
            if (!dir.exists()) {
                val mkdir = dir.mkdirs()
                if (!dir.exists()) {
                    throw FileNotFoundException("download directory not found. directory=${dir.absolutePath}, mkdir=$mkdir")
                }
            }
            // The URL constructor throws MalformedURLException for an invalid string. If
            // getFileName yields "name" and volumeNo is 3, the result is dir/name.3.
            return File(dir, com.naver.series.common.download.DownloadPathUtils.getFileName(URL(fileUrl)) + "." + volumeNo)
        }

        fun getDownloadDir(context: Context, storage: DownloadStorage): File {
            val path = storage.getPath(context)
            return when {
                path != null -> {
                    File(path, DOWNLOAD_FOLDER).apply {
                        // The mkdirs result is not checked here, so the returned File may point to
                        // a directory that does not exist.
                        if (!exists()) {
                            mkdirs()
                        }
                    }
                }
                // A null path means no directory was found for the storage. DEVICE reports this as
                // a plain IOException, and any other storage as SDCardNotFoundException.
                storage == DownloadStorage.DEVICE -> {
                    throw IOException()
                }
                else -> {
                    throw SDCardNotFoundException()
                }
            }
        }
    }
}
