/*
 * Declares suspend storage of ViewerScrap entries per user, with deletes by full field set or by
 * PrimaryKey, and reads narrowing from user to contents to volume and type.
 */
package com.naver.series.data.repository.scrap

import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * 뷰어 스크랩 저장소 인터페이스
 */
interface ViewerScrapRepository {

    suspend fun insert(novelViewerScrap: ViewerScrap)

    suspend fun insertAndDelete(
        insertList: List<ViewerScrap>,
        deleteList: List<ViewerScrap.PrimaryKey>
    )

    suspend fun delete(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        scrapType: String,
        uniqueLocation: String,
    )

    suspend fun delete(primaryKey: ViewerScrap.PrimaryKey)

    /**
     * The PrimaryKey and user-only overloads return nullable lists; the other two return non-null
     * lists.
     */
    suspend fun get(primaryKey: ViewerScrap.PrimaryKey): List<ViewerScrap>?

    suspend fun get(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        type: String,
    ): List<ViewerScrap>

    suspend fun get(
        userId: String,
        contentsNo: Int,
    ): List<ViewerScrap>

    suspend fun get(userId: String): List<ViewerScrap>?

    suspend fun deleteAll(userId: String)
}
