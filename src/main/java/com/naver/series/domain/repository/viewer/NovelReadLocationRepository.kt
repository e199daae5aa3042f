/*
 * Last read location in a novel for a user and volume, offered as a local-only lookup and a
 * general one.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation

interface NovelReadLocationRepository {
    suspend fun getLocalLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): NovelViewerLastReadLocation

    /**
     * Takes the same arguments as getLocalLastReadLocation and returns the same type.
     */
    suspend fun getLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): NovelViewerLastReadLocation
}
