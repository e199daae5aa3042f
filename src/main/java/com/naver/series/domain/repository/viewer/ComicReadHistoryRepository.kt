package com.naver.series.domain.repository.viewer

interface ComicReadHistoryRepository {
    /**
     * A read is recorded for one volume, given by contentsNo and volumeNo together.
     */
    suspend fun recordComicRead(contentsNo: Int, volumeNo: Int): Any?
}
