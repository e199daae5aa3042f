/*
 * Reads one offset window of a user's recent reads through a blocking DAO query, with no
 * suspending. Each row goes through the database mapper, and rows it maps to null are dropped.
 */
package com.naver.series.data.recentread.repository

import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.data.mapper.recentread.RecentReadMapper
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.repository.recentread.RecentReadWithoutSuspendRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentReadWithoutSuspendRepositoryImpl
@Inject
constructor(
    private val recentReadDao: RecentReadDao,
    private val recentReadMapper: RecentReadMapper
) : RecentReadWithoutSuspendRepository {

    override fun fetchRecentReadsSync(userId: String, offset: Int, limit: Int): List<RecentRead> =
        recentReadDao.getListWithoutSuspend(userId, offset, limit)
            .mapNotNull { recentReadMapper.map(RecentReadMapper.Source.Database((it))) }
}
