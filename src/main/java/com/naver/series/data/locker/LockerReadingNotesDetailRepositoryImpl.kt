/*
 * Provides a paged, live list of one user's scraps for a single content number. The data comes
 * from the local scrap DAO and is converted to domain ViewerScrap objects.
 * observeReadingNotesDetail builds a Pager whose factory calls createPagingSource, which picks the
 * DAO query by sort option. Each emitted PagingData is then mapped item by item with
 * toViewerScrap. Every Pager shares the same pagingConfig.
 */
package com.naver.series.data.locker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.naver.series.core.database.scrap.ViewerScrapDao
import com.naver.series.data.mapper.scrap.toViewerScrap
import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.locker.LockerReadingNotesDetailRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class LockerReadingNotesDetailRepositoryImpl @Inject constructor(
    private val viewerScrapDao: ViewerScrapDao
) : LockerReadingNotesDetailRepository {

    /**
     * The first load and each later page fetch 30 rows. The next page is requested once the
     * visible position comes within 60 items of the loaded edge. Placeholders are enabled, so
     * unloaded rows can be shown as null items.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 30,
        prefetchDistance = 60,
        enablePlaceholders = true,
        initialLoadSize = 30
    )

    override fun observeReadingNotesDetail(
        userId: String,
        contentsNo: Int,
        sortOption: SortType,
        filterOptions: List<String>
    ): Flow<PagingData<ViewerScrap>> {
        // Paging calls the factory lambda again after each invalidation. Each call builds a fresh
        // DAO source with the same captured arguments.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                createPagingSource(
                    userId = userId,
                    contentsNo = contentsNo,
                    sortOption = sortOption,
                    filterOptions = filterOptions
                )
            }
        ).flow.map { pagingData ->
            pagingData.map { it.toViewerScrap() }
        }
    }

    /**
     * 현재 정렬 유형에 맞는 PagingSource 가져오기.
     */
    private fun createPagingSource(
        userId: String,
        contentsNo: Int,
        sortOption: SortType,
        filterOptions: List<String>
    ): PagingSource<Int, ViewerScrapEntity> {
        // SCRAP_VOLUME orders by volume number. SCRAP_NEW and every other sort type fall back to
        // timestamp order.
        return when (sortOption) {
            SortType.SCRAP_VOLUME -> {
                viewerScrapDao.getContentScrapsDataSourceOrderByVolumeNo(userId, contentsNo, filterOptions)
            }

            SortType.SCRAP_NEW -> {
                viewerScrapDao.getContentScrapsDataSourceOrderByTimeStamp(userId, contentsNo, filterOptions)
            }

            else -> {
                viewerScrapDao.getContentScrapsDataSourceOrderByTimeStamp(userId, contentsNo, filterOptions)
            }
        }
    }
}
