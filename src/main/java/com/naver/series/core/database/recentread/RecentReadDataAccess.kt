/*
 * Declares the storage contract for recent-read records of a user, looked up by user id, contents
 * number or ServiceType. Most operations are suspend functions for coroutine callers. The
 * WithoutSuspend variants are plain functions that return synchronously, so callers choose which
 * form fits their thread. Reads return RecentReadEntityForDatabase values or lists of them, and
 * most delete methods return an Int.
 */
package com.naver.series.core.database.recentread

import com.naver.series.data.model.recentread.RecentReadEntityForDatabase
import com.naver.series.domain.model.badge.ServiceType

interface RecentReadDataAccess {
    suspend fun insert(contents: Array<RecentReadEntityForDatabase>)

    suspend fun update(contents: Array<RecentReadEntityForDatabase>)

    suspend fun getListBy(
        userId: String,
        serviceType: ServiceType
    ): List<RecentReadEntityForDatabase>

    suspend fun get(
        userId: String,
        contentsNo: Int
    ): RecentReadEntityForDatabase?

    suspend fun getListBy(
        userId: String,
        contentsNos: List<Int>
    ): List<RecentReadEntityForDatabase>

    suspend fun getListBy(
        userId: String
    ): List<RecentReadEntityForDatabase>

    suspend fun getListBy(
        userId: String,
        limit: Int
    ): List<RecentReadEntityForDatabase>

    suspend fun getListNotIn(
        userId: String,
        contentNosNotIn: List<Int>
    ): List<RecentReadEntityForDatabase>

    suspend fun getListNotIn(
        userId: String,
        contentNosNotIn: List<Int>,
        serviceType: ServiceType
    ): List<RecentReadEntityForDatabase>

    suspend fun deleteBefore(
        userID: String,
        baseTime: Long
    )

    suspend fun deleteByContentsNoListNotIn(
        userId: String,
        contentNos: List<Int>
    ): Int

    suspend fun deleteByContentsNoListNotIn(
        userId: String,
        serviceType: ServiceType,
        contentNos: List<Int>
    ): Int

    suspend fun deleteByContentNO(
        userId: String,
        contentNO: Int
    ): Int

    suspend fun deleteBy(userId: String): Int

    suspend fun deleteBy(
        userId: String,
        serviceType: ServiceType
    ): Int

    suspend fun deleteMoreThanLimit(userID: String, limit: Int)

    /**
     * Non-suspend counterpart of update that takes entities as varargs, for callers outside a
     * coroutine.
     */
    fun updateWithoutSuspend(vararg contents: RecentReadEntityForDatabase)

    /**
     * Paged read filtered by ServiceType, where offset and limit select the page, for example page
     * 2 of size 20 passes offset 40.
     */
    fun getListWithoutSuspend(
        userId: String,
        serviceType: ServiceType,
        offset: Int,
        limit: Int
    ): List<RecentReadEntityForDatabase>

    fun getListWithoutSuspend(
        userId: String,
        offset: Int,
        limit: Int
    ): List<RecentReadEntityForDatabase>

    /**
     * Non-suspend count that pairs with the paged reads, so callers can tell when the last page is
     * reached.
     */
    fun getTotalCountWithoutSuspend(
        userId: String,
        serviceType: ServiceType
    ): Int

    fun getTotalCountWithoutSuspend(
        userId: String
    ): Int
}
