/*
 * Fills the local recent-read table with sample rows built from a bundled asset list. Each public
 * entry point picks one of two asset files and passes it to populateFromAssets. That method parses
 * content/volume number pairs, fetches content details from the remote API in parallel batches,
 * and turns each returned item into an OldRecentReadContents row for the current user. It then
 * inserts every row through the DAO in one call. The parsed list is used twice: first to build the
 * request batches, then to recover each item's volume number.
 */
package com.naver.series.data.repository

import android.content.Context

import com.naver.series.auth.SLoginManager
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.network.service.SlowApiService
import com.naver.series.data.model.contents.ContentsDataVO
import com.naver.series.data.model.recentread.OldRecentReadContents
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.repository.LegacyRecentReadContentsPopulateMockRepository
import com.naver.series.repository.remote.LegacySeriesApiService

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import timber.log.Timber

@Singleton
class LegacyRecentReadContentsPopulateMockRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @SlowApiService private val seriesApiService: LegacySeriesApiService,
    private val lockerUserRecentReadContentsDao: LockerUserRecentReadContentsDao,
    private val sLoginManager: SLoginManager,
) : LegacyRecentReadContentsPopulateMockRepository {
    override suspend fun populateFullVersionMock() {
        populateFromAssets(MOCK_FULL_VERSION_FILE)
    }

    override suspend fun populateGeneralVersionMock() {
        populateFromAssets(MOCK_GENERAL_VERSION_FILE)
    }

    private suspend fun populateFromAssets(filename: String) {
        // Skips the first line as a header, then reads each line as "contentNo,volumeNo"; a blank
        // or malformed line throws here, before any request is sent.
        val mockContentsInformationList = context.assets.open(filename)
            .reader()
            .readLines()
            .drop(1)
            .map { line -> line.split(",").let { MockContents(it[0].toInt(), it[1].toInt()) } }

        val result = mutableListOf<ContentsDataVO>()
        // Written to from several IO threads at once, so every add goes through synchronized on
        // this list; item order follows response completion, not file order.
        withContext(Dispatchers.IO) {
            // Request the contents in chunks of 50 in parallel
            (0 until mockContentsInformationList.size step 50).map { startIndex ->
                async<Unit> {
                    val contentNoList = mockContentsInformationList
                        .subList(startIndex, minOf(startIndex + 50, mockContentsInformationList.size))
                        .map { it.contentsNO }
                    // A response with no body or no contentsList adds nothing and raises no error,
                    // so that batch is simply dropped.
                    seriesApiService.getContentsListSuspend(contentNoList).body()?.contentsList?.let {
                        synchronized(result) { result.addAll(it) }
                    }
                }
            }.awaitAll()
        }

        // The volume number is found by a linear search for the first parsed entry with a matching
        // content number, and defaults to 1 if none matches; a null user id becomes an empty
        // string.
        val contents = result.map {
            OldRecentReadContents(
                sLoginManager.userId ?: "",
                it.data.contentsNo,
                it.data.title,
                it.data.displayAuthorName,
                it.data.genreName.orEmpty(),
                StateBadge.getBadge(it.data.stateBadge),
                0,
                it.data.thumbnail,
                it.data.squareThumbnailUrl,
                System.currentTimeMillis(),
                mockContentsInformationList.firstOrNull { content -> content.contentsNO == it.data.contentsNo }?.volumeNO
                    ?: 1,
                it.data.lastReadLandingVolume?.displayVolumeName ?: "회차 제목(임시)",
                it.data.volumeUnitName.orEmpty(),
                it.data.propertyBadgeList?.map { PropertyBadge.getBadge(it) }.orEmpty(),
                it.data.rightBottomBadgeList?.map { RightBottomBadge.getBadge(it) }.orEmpty(),
                ServiceType.getType(it.data.serviceType),
                it.data.exclusive,
                it.data.contentsType,
                1,
                it.data.lastReadLandingVolume?.volumeNo ?: 1,
                it.data.lastReadLandingVolume?.displayVolumeName ?: "회차 제목(임시)",
                it.data.lastReadLandingVolume?.free ?: true,
                it.data.lastReadLandingVolume?.landingType ?: defaultLandingType.name,
                it.data.lastReadLandingVolume?.subtitle
            )
        }

        // If the asset holds only its header, no batches run and this is called with an empty
        // array.
        lockerUserRecentReadContentsDao.insert(*contents.toTypedArray())
        // The count is of fetched items, which can be lower than the number of lines in the asset.
        Timber.tag("RecentOpenContentsMock").d("mock ${result.size} items")
    }

    private data class MockContents(
        val contentsNO: Int,
        val volumeNO: Int
    )

    companion object {
        private const val MOCK_FULL_VERSION_FILE = "FULL_RECENT_READ_CONTENTS_MOCK.txt"
        private const val MOCK_GENERAL_VERSION_FILE = "GENERAL_RECENT_READ_CONTENTS_MOCK.txt"
        /**
         * Its name is used as the landing type when the response carries no last-read volume.
         */
        private val defaultLandingType = LastReadLandingType.LAST_READ
    }
}
