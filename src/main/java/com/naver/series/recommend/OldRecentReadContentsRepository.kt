/*
 * Records the volume a logged-in user last read for each work, keeping one row per user and
 * contents number through the DAO. saveReadRecord resolves the current user id and then calls
 * updateRecentReadContents. That method loads the stored row, or builds a default one from the
 * viewer data when none exists. It then overwrites the last-read volume number, name and date, and
 * writes the row back with insert.
 */
package com.naver.series.recommend

import com.naver.series.auth.SLoginManager
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.data.model.recentread.OldRecentReadContents
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.exception.AuthException
import com.naver.series.viewer.model.ViewerData

import javax.inject.Inject

@Deprecated(message = "use RecentReadRepository")
class OldRecentReadContentsRepository @Inject constructor(
    private val sLoginManager: SLoginManager,
    private val recentReadContentDao: LockerUserRecentReadContentsDao
) {

    /**
     * Builds a default row: null text fields become empty strings, badges are NONE, counters are
     * zero and the landing type is stored by its enum name. The volume number and display name are
     * passed twice, as the current volume and as the last-read volume.
     */
    private fun buildRecentReadContents(
        userId: String,
        viewerData: ViewerData,
        readTime: Long
    ): OldRecentReadContents = OldRecentReadContents(
        userId,
        viewerData.contentsNo,
        viewerData.title ?: "",
        viewerData.writeAuthorName ?: "",
        viewerData.genreName ?: "",
        StateBadge.NONE,
        0,
        viewerData.thumbnailUrl,
        viewerData.squareThumbnailUrl,
        readTime,
        viewerData.volumeNo,
        viewerData.displayVolumeName ?: "",
        viewerData.volumeUnitName ?: "",
        listOf(PropertyBadge.NONE),
        listOf(RightBottomBadge.NONE),
        viewerData.serviceType,
        viewerData.exclusive,
        viewerData.contentsType,
        0,
        viewerData.volumeNo,
        viewerData.displayVolumeName,
        null,
        LastReadLandingType.LAST_READ.name,
        viewerData.subtitle
    )

    private suspend fun updateRecentReadContents(
        userId: String,
        viewerData: ViewerData,
        readTime: Long
    ) {
        // An existing row is reused, so its badges and other fields are kept and only the
        // last-read fields change.
        val recentReadContents = recentReadContentDao.getSuspend(userId, viewerData.contentsNo)
            ?: buildRecentReadContents(userId, viewerData, readTime)

        recentReadContents.apply {
            lastReadVolumeNo = viewerData.volumeNo
            // If there is no display name, the name is built from the number and unit. For
            // example, volume 12 with unit "ep" gives "12ep", and with no unit it gives "12".
            lastReadVolumeName =
                viewerData.displayVolumeName ?: (viewerData.volumeNo.toString() + (viewerData.volumeUnitName ?: ""))
            lastReadDate = readTime
        }
        recentReadContentDao.insert(recentReadContents)
    }

    /**
     * Removes every row for the given id without checking who is logged in.
     */
    suspend fun deleteAll(userID: String) {
        recentReadContentDao.deleteAll(userID)
    }

    @Throws(AuthException::class)
    suspend fun saveReadRecord(viewerData: ViewerData, readTime: Long) {
        // With no logged-in user, this throws before any database access happens.
        val userId = sLoginManager.userId ?: throw AuthException()
        updateRecentReadContents(userId, viewerData, readTime)
    }
}
