/*
 * Carries the path, optional random-access file and uid for EpubRepository.openFile, which rejects
 * the builder's empty default path.
 */
package com.naver.series.novel

import java.io.RandomAccessFile

data class EpubOpenModel(
    val filePath: String,
    val randomAccessFile: RandomAccessFile?,
    val uid: String
) {
    class Builder {
        var randomAccessFile: RandomAccessFile? = null
        var filePath: String = ""
        var uid: String = "uniqueId"

        fun build() = EpubOpenModel(filePath, randomAccessFile, uid)
    }
}
