package com.naver.series.domain.repository.viewer

interface NovelReadLocationRepository {
    /**
     * Fetch and save take the same user, contents and volume key.
     */
    suspend fun fetchNovelReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    suspend fun saveNovelReadLocation(
        userID: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?
}
