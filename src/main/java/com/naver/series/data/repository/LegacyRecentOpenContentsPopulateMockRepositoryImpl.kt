/*
 * Fills the local recent-open-contents table with mock data built from a text asset of contents
 * and volume numbers. Each public entry point only picks the asset name and hands it to one shared
 * routine. That routine parses the asset, fetches the listed contents from the remote service in
 * concurrent batches and gathers the responses into one list. It then turns each fetched item into
 * an OldRecentOpenContents row for the current user and inserts every row in a single DAO call.
 */
package com.naver.series.data.repository

import android.content.Context
import com.naver.series.auth.SLoginManager
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao
import com.naver.series.core.network.service.SlowApiService
import com.naver.series.data.model.recentread.OldRecentOpenContents
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.repository.LegacyRecentOpenContentsPopulateMockRepository
import com.naver.series.home.model.ContentsData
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
class LegacyRecentOpenContentsPopulateMockRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @SlowApiService private val seriesApiService: LegacySeriesApiService,
    private val lockerUserRecentOpenContentsDao: LockerUserRecentOpenContentsDao,
    private val sLoginManager: SLoginManager,
) : LegacyRecentOpenContentsPopulateMockRepository {

    override suspend fun populateFullVersionMock() {
        populateFromAsset("FULL_RECENT_OPEN_CONTENTS_MOCK.txt")
    }

    override suspend fun populateGeneralVersionMock() {
        populateFromAsset("GENERAL_RECENT_OPEN_CONTENTS_MOCK.txt")
    }

    private suspend fun populateFromAsset(filename: String) {
        // The first line of the asset is a header; each following line is "contentsNo,volumeNo".
        val mockContentsList = context.assets.open(filename)
            .bufferedReader()
            .readLines()
            .drop(1)
            .map {
                // Destructuring throws if a line has fewer than two comma-separated fields, and
                // toInt throws on any non-numeric field, so every line after the header must
                // follow the format.
                val (contentsNo, volumeNo) = it.split(",")
                MockContents(contentsNo.toInt(), volumeNo.toInt())
            }
        val contentsList = arrayListOf<ContentsData>()
        withContext(Dispatchers.IO) {
            // Request the contents in parallel, 50 contents numbers per call.
            (0 until mockContentsList.size step 50).map { idx ->
                async<Unit> {
                    // The batch start index steps by 50 and the sublist end is clamped to the list
                    // size. With 120 entries the batches are 0..49, 50..99 and 100..119.
                    val res = seriesApiService.getContentsListSuspend(
                        mockContentsList.subList(idx, minOf(idx + 50, mockContentsList.size)).map {
                            it.contentsNO
                        }
                    )
                    // The async blocks run at the same time on IO threads, so writes to the shared
                    // ArrayList are synchronized. A batch whose response has no body or no
                    // contents list adds nothing. The list's order follows which calls finish
                    // first, not the asset order.
                    res.body()?.contentsList?.let { synchronized(contentsList) { contentsList.addAll(it) } }
                }
            }.awaitAll()
        }
        // Each row's volume number is the first asset entry with the same contents number, or 1 if
        // none matches. Missing landing-volume fields fall back to fixed defaults.
        lockerUserRecentOpenContentsDao.insert(*contentsList.map {
            OldRecentOpenContents(
                userNo = sLoginManager.userId ?: "",
                contentsNo = it.data.contentsNo,
                title = it.data.title,
                displayAuthorName = it.data.displayAuthorName,
                genreName = it.data.genreName ?: "",
                stateBadge = it.data.stateBadge ?: StateBadge.NONE,
                unitNo = 0,
                thumbnailFilePath = it.data.thumbnail,
                squareThumbnailUrl = it.data.squareThumbnailUrl,
                lastOpenDatetime = System.currentTimeMillis(),
                volumeNo = mockContentsList.find { mockContents ->
                    mockContents.contentsNO == it.data.contentsNo
                }?.volumeNO ?: 1,
                displayVolumeName = it.data.lastReadLandingVolume?.displayVolumeName ?: "회차 제목(임시)",
                volumeUnitName = it.data.volumeUnitName ?: "",
                propertyBadgeList = it.data.propertyBadgeList ?: emptyList(),
                rightBottomBadgeList = it.data.rightBottomBadgeList ?: emptyList(),
                originServiceType = it.data.serviceType,
                isExclusive = it.data.exclusive,
                contentsType = it.data.contentsType,
                volumeUnitNo = 1,
                lastReadLandingVolumeNo = it.data.lastReadLandingVolume?.volumeNo ?: 1,
                lastReadLandingVolumeName = it.data.lastReadLandingVolume?.displayVolumeName
                    ?: "회차 제목(임시)",
                lastReadLandingVolumeIsFree = it.data.lastReadLandingVolume?.free ?: true,
                lastReadLandingType = it.data.lastReadLandingVolume?.landingType?.name
                    ?: defaultLandingType.name,
                lastReadLandingVolumeSubtitle = it.data.lastReadLandingVolume?.subtitle,
            )
        }.toTypedArray())
        // The count reflects what the service returned, which can be smaller than the number of
        // asset lines.
        Timber.tag("RecentOpenContentsMock").d("mock ${contentsList.size} items")
    }

    /**
     * Holds one parsed asset line; the volume number is used only when building rows.
     */
    private data class MockContents(
        val contentsNO: Int,
        val volumeNO: Int,
    )

    companion object {
        /**
         * Its name is stored as the landing type when a response has no last-read landing volume.
         */
        private val defaultLandingType = LastReadLandingType.LAST_READ
    }
}
