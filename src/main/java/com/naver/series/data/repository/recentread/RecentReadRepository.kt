/*
 * Declares suspend reads, inserts, updates and deletions of RecentRead entries per user, plus a
 * remote lookup by contents numbers and a Flow that signals updates.
 */
package com.naver.series.data.repository.recentread

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsList
import com.naver.series.domain.model.recentread.RecentRead

import kotlinx.coroutines.flow.Flow

interface RecentReadRepository {

    /**
     * Emits Unit and carries no data, so callers read the changed entries through the other
     * methods.
     */
    fun isUpdated(): Flow<Unit>

    suspend fun get(userID: String, contentsNO: Int): RecentRead?

    suspend fun getLocalRecentReadList(userID: String, limit: Int): List<RecentRead>

    suspend fun getRemoteRecentReadList(
        contentsNos: List<Int>,
        containUnreadVolume: Boolean
    ): ContentsList

    suspend fun insert(
        recentReadList: List<RecentRead>,
        limit: Int
    )

    suspend fun update(recentReadList: List<RecentRead>)

    /**
     * All three delete methods take a deletionTime and return an Int; they scope the deletion by
     * ServiceType, by an id list, or by ids not in a list within a ServiceType.
     */
    suspend fun deleteBy(userID: String, deletionTime: Long, serviceType: ServiceType): Int

    suspend fun deleteBy(userID: String, deletionTime: Long, idList: List<Int>): Int

    suspend fun deleteNotIn(
        userID: String,
        deletionTime: Long,
        idListNotIn: List<Int>,
        serviceType: ServiceType,
    ): Int
}
