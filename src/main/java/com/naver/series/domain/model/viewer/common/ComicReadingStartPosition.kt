/*
 * Gives the contents, volume and page to start reading from, tagged by where that position came
 * from: remote history, local history, or none.
 */
package com.naver.series.domain.model.viewer.common

sealed interface ComicReadingStartPosition {

    val contentsNo: Int
    val volumeNo: Int
    val pageNo: Int

    /**
     * Only this variant carries a read time, as lastReadDate.
     */
    data class RemoteHistory(
        override val contentsNo: Int,
        override val volumeNo: Int,
        override val pageNo: Int,
        val lastReadDate: Long
    ) : ComicReadingStartPosition

    data class LocalHistory(
        override val contentsNo: Int,
        override val volumeNo: Int,
        override val pageNo: Int
    ) : ComicReadingStartPosition

    data class NoHistory(
        override val contentsNo: Int,
        override val volumeNo: Int,
        override val pageNo: Int
    ) : ComicReadingStartPosition

}
