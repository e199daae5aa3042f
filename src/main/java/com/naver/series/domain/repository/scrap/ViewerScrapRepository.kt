/*
 * Local store of viewer scraps keyed by ViewerScrap.PrimaryKey. It covers single insert, lookup
 * and delete, batch calls that apply inserts and key deletions together, a per-user wipe, and a
 * Flow of the scraps for one user's volume.
 */
package com.naver.series.domain.repository.scrap

import com.naver.series.domain.model.scrap.ViewerScrap
import kotlinx.coroutines.flow.Flow

interface ViewerScrapRepository {
    suspend fun insertViewerScrap(novelViewerScrap: ViewerScrap)

    /**
     * Inserts arrive as full scraps but deletions only as primary keys; updateViewerScrapBatch has
     * the same shape.
     */
    suspend fun syncViewerScraps(
        insertList: List<ViewerScrap>,
        deleteList: List<ViewerScrap.PrimaryKey>
    )

    /**
     * A single primary key yields a List, so a lookup may return zero or several scraps.
     */
    suspend fun getViewerScrap(primaryKey: ViewerScrap.PrimaryKey): List<ViewerScrap>

    suspend fun deleteViewerScrap(primaryKey: ViewerScrap.PrimaryKey)

    suspend fun deleteAll(userId: String)

    suspend fun updateViewerScrapBatch(
        insertList: List<ViewerScrap>,
        deleteList: List<ViewerScrap.PrimaryKey>
    )

    fun listen(userId: String, contentsNo: Int, volumeNo: Int): Flow<List<ViewerScrap>>
}
