/*
 * Seeds a user's recent-read table from a CSV asset whose rows give a contents number and a volume
 * number. Contents details are fetched from the series API in parallel batches, mapped to
 * OldRecentReadContentsEntity rows and inserted through the DAO. The two public methods differ
 * only in which asset they read. Both wrap the whole run in runCatching, so a missing asset, a bad
 * number or a network error returns a failed Result instead of throwing.
 */
package com.naver.series.data.recentread.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.recentread.LegacyRecentReadContentsPopulateMockRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

@Singleton
class LegacyRecentReadContentsPopulateMockRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val seriesApiService: SeriesApiService,
    private val lockerUserRecentReadContentsDao: LockerUserRecentReadContentsDao
) : LegacyRecentReadContentsPopulateMockRepository {
    /**
     * One parsed CSV row: the contents number to fetch and the volume number stored as the
     * last-read volume.
     */
    private data class MockContents(val contentsNO: Int, val volumeNO: Int)

    override suspend fun populateRecentReads(userId:String): Result<Unit> = runCatching { populateRecentReads("FULL_RECENT_READ_CONTENTS_MOCK.txt", userId) }

    override suspend fun clearMockRecentReads(userId: String): Result<Unit> = runCatching { populateRecentReads("GENERAL_RECENT_READ_CONTENTS_MOCK.txt", userId) }

    private suspend fun populateRecentReads(filename: String, userId:String) {
        // Every row after the header needs two comma-separated integers; a short row or a
        // non-number throws and fails the Result. A header-only file fetches and inserts nothing.
        val mocks = context.assets.open(filename).bufferedReader().readLines()
            .drop(1) // 헤더 drop
            .map {
                val line = it.split(",")
                MockContents(line[0].toInt(), line[1].toInt())
            }

        // Several async blocks write to this list at once, so each addAll locks on it; item order
        // follows response order, not file order.
        val contents = arrayListOf<ContentsResponse>()
        // Fetches the contents in chunks of 50 in parallel
        coroutineScope {
            (0 until mocks.size step 50).map { i ->
                async {
                    // For 120 rows the starts are 0, 50 and 100, giving chunks of 50, 50 and 20.
                    val chunk = mocks.subList(i, minOf(i + 50, mocks.size))
                    val contentsNos = chunk.map { it.contentsNO }
                    // A chunk whose response has no body adds nothing, so its contents are skipped
                    // without error.
                    seriesApiService.getContentsList(contentsNos).bodyOrNull()?.contentsList?.let {
                        synchronized(contents) { contents.addAll(it.map { it.data }) }
                    }
                }
            }.awaitAll()
        }

        val mockRecentReadEntities = contents.map {
            val lastReadLandingVolume = it.lastReadLandingVolume
            OldRecentReadContentsEntity(
                userId = userId,
                contentsNo = it.contentsNo,
                titleName = it.title,
                displayAuthor = it.displayAuthorName,
                genreName = it.genreName ?: "",
                state = StateBadge.getBadge(it.stateBadge),
                ageRestriction = 0,
                thumbnailUrl = it.thumbnail,
                squareThumbnailUrl = it.squareThumbnailUrl,
                lastReadDate = System.currentTimeMillis(),
                lastReadVolumeNo = mocks.firstOrNull { mock -> mock.contentsNO == it.contentsNo }?.volumeNO ?: 1,
                lastReadVolumeName = lastReadLandingVolume?.displayVolumeName ?: "회차 제목(임시)",
                volumeUnitName = it.volumeUnitName ?: "",
                propertyBadgeList = it.propertyBadgeList?.map { name -> PropertyBadge.findByName(name) } ?: emptyList(),
                rightBottomBadgeList = it.rightBottomBadgeList?.map { name -> RightBottomBadge.findByName(name) } ?: emptyList(),
                serviceType = ServiceType.findByName(it.serviceType),
                exclusive = it.exclusive,
                contentsType = it.contentsType,
                1,
                continuousReadVolumeNo = lastReadLandingVolume?.volumeNo ?: 1,
                continuousReadVolumeName = lastReadLandingVolume?.displayVolumeName ?: "회차 제목(임시)",
                continuousReadVolumeFree = lastReadLandingVolume?.free ?: true,
                landingType = lastReadLandingVolume?.landingType ?: defaultLandingType.name,
                subtitle = lastReadLandingVolume?.subtitle,
            )
        }.toTypedArray()

        lockerUserRecentReadContentsDao.insert(mockRecentReadEntities)

        // The count is of fetched contents, which can be lower than the number of CSV rows.
        Timber.tag("RecentOpenContentsMock").d("mock ${contents.size} items")
    }

    companion object {
        private val defaultLandingType = LastReadLandingType.LAST_READ
    }
}
