/*
 * Provides a paged list of the logged-in user's scrapped contents from the local scrap DAO, mapped
 * to domain ViewerScrapContents by the injected mapper. observeReadingNotes reads the user id
 * once. It then builds a Pager whose factory asks createPagingSource for a DAO source ordered
 * either by title or by latest scrap time.
 */
package com.naver.series.data.locker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.naver.series.core.database.scrap.ViewerScrapDao
import com.naver.series.data.mapper.scrap.ViewerScrapContentsMapper
import com.naver.series.data.model.database.scrap.ViewerScrapContentsEntity
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.scrap.ViewerScrapContents
import com.naver.series.domain.repository.locker.LockerReadingNotesRepository
import com.naver.series.login.SeriesLoginManager
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class LockerReadingNotesRepositoryImpl @Inject constructor(
    private val seriesLoginManager: SeriesLoginManager,
    private val viewerScrapDao: ViewerScrapDao,
    private val viewerScrapContentsMapper: ViewerScrapContentsMapper
) : LockerReadingNotesRepository {

    private val pagingConfig = PagingConfig(
        pageSize = 30,
        prefetchDistance = 60,
        enablePlaceholders = true,
        initialLoadSize = 30
    )

    override fun observeReadingNotes(sortOption: SortType): Flow<PagingData<ViewerScrapContents>> {
        // The user id is read once per call and captured by the factory. A later login change
        // therefore does not reach this flow. With no logged-in user, an empty string is passed to
        // the queries.
        val userId = seriesLoginManager.getUserId() ?: ""

        // Each invalidation reruns the factory with the same user id and sort option, creating a
        // new DAO source.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { createPagingSource(userId, sortOption) }
        ).flow.map { pagingData ->
            pagingData.map { viewerScrapContentsMapper.map(it) }
        }
    }

    /**
     * 현재 정렬 유형에 맞는 PagingSource 가져오기.
     */
    private fun createPagingSource(
        userId: String,
        sortOption: SortType
    ): PagingSource<Int, ViewerScrapContentsEntity> {
        // TITLE selects title order. SCRAP_NEW and every other type use timestamp order; for
        // example, SCRAP_VOLUME here yields timestamp order.
        return when (sortOption) {
            SortType.TITLE -> createTitlePagingSource(userId)
            SortType.SCRAP_NEW -> createTimeStampPagingSource(userId)
            else -> createTimeStampPagingSource(userId)
        }
    }

    /**
     * 가장 최신 스크랩을 기준으로 정렬 기준 PagingSource 생성.
     */
    private fun createTimeStampPagingSource(userId: String): PagingSource<Int, ViewerScrapContentsEntity> {
        // A new source is returned on every call and is not cached, because Paging needs a fresh
        // instance after invalidation.
        return viewerScrapDao.getContentsDataSourceOrderByTimeStamp(userId)
    }

    /**
     * 제목순 정렬 기준 PagingSource 생성.
     */
    private fun createTitlePagingSource(userId: String): PagingSource<Int, ViewerScrapContentsEntity> {
        return viewerScrapDao.getContentsDataSourceOrderByTitle(userId)
    }
}
