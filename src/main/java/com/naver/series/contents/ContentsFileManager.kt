/*
 * Deletes temporary files from the epub directory that AndroidFileIO reports, either only those of
 * one volume or every entry in it. Each file path is logged before the file is removed.
 */
package com.naver.series.contents

import android.content.Context
import com.naver.epub.repository.AndroidFileIO
import java.io.File
import timber.log.Timber

class ContentsFileManager {
    /**
     * A name matches when it starts with "<contentsNo>_<volumeNo>." ignoring case. For contentsNo
     * 12 and volume 3, "12_3.epub" matches, but the trailing dot keeps "12_30.epub" from matching.
     */
    private fun matchesVolumeFile(
        contentsNo: Int,
        volumeNo: Int,
        dir: File?,
        name: String
    ): Boolean = name.startsWith("${contentsNo}_$volumeNo.", ignoreCase = true)

    fun deleteVolumeTempFiles(context: Context, contentsNo: Int, volumeNo: Int) {
        val androidFileIO = AndroidFileIO(context)

        androidFileIO.getEpubDirectory().listFiles { dir, filename ->
            matchesVolumeFile(contentsNo, volumeNo, dir, filename)
        }.forEach {
            Timber.tag("CONTENTS_FILE").d("deleted epub temp file. ${it.absolutePath}")
            it.delete()
        }
    }

    fun deleteAllTempFiles(context: Context) {
        val androidFileIO = AndroidFileIO(context)

        // No filter is applied here, so every entry of the epub directory is deleted, whatever
        // volume it belongs to.
        androidFileIO.getEpubDirectory().listFiles().forEach {
            Timber.tag("CONTENTS_FILE").d("deleted epub temp file. ${it.absolutePath}")
            it.delete()
        }
    }

    companion object
}
