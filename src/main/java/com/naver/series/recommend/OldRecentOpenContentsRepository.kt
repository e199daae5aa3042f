/*
 * Records what a user last opened in two places: a locker row per user and contents, kept in a
 * DAO, and a RecentRead entity passed to an insert use case. saveReadRecord needs a logged-in user
 * id, loads or creates that user's row for the contents, then overwrites its last-read volume,
 * name and time. addRecentContents builds a RecentRead from a home Contents or else an
 * EndContentsModel, saves it and returns it. updateRecentPage writes the page to read history,
 * then writes the current locker row back.
 */
package com.naver.series.recommend

import com.naver.series.auth.SLoginManager
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.model.recentread.OldRecentOpenContents
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.recentread.InsertRecentReadUseCase
import com.naver.series.exception.AuthException
import com.naver.series.home.model.Contents
import com.naver.series.repository.database.end.ReadHistoryDao
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.viewer.model.ViewerData

import javax.inject.Inject

@Deprecated("use RecentOpenRepository")
class OldRecentOpenContentsRepository @Inject constructor(
    private val sLoginManager: SLoginManager,
    private val recentOpenContentDao: LockerUserRecentOpenContentsDao,
    private val readHistoryDao: ReadHistoryDao,
    private val insertRecentReadUseCase: InsertRecentReadUseCase,
    private val restrictionTypeMapper: AgeRestrictionTypeMapper
) {

    /**
     * Used only when the DAO has no row yet; badges start as single NONE entries, totalVolumeCount
     * as 0, and both lastVolumeNo and lastReadVolumeNo as the volume being viewed.
     */
    private fun createRecentContents(
        userId: String,
        viewerData: ViewerData,
        readTime: Long
    ): OldRecentOpenContents {
        return OldRecentOpenContents(
            userId = userId,
            contentsNo = viewerData.contentsNo,
            titleName = viewerData.title.orEmpty(),
            displayAuthor = viewerData.writeAuthorName.orEmpty(),
            genreName = viewerData.genreName.orEmpty(),
            stateBadge = StateBadge.NONE,
            totalVolumeCount = 0,
            lastReadDate = readTime,
            thumbnailUrl = viewerData.thumbnailUrl,
            squareThumbnailUrl = viewerData.squareThumbnailUrl,
            lastVolumeNo = viewerData.volumeNo,
            lastVolumeName = viewerData.displayVolumeName.orEmpty(),
            episodeUnitName = viewerData.volumeUnitName.orEmpty(),
            propertyBadgeList = listOf(PropertyBadge.NONE),
            rightBottomBadgeList = listOf(RightBottomBadge.NONE),
            serviceType = viewerData.serviceType,
            exclusive = viewerData.exclusive,
            contentsType = viewerData.contentsType,
            lastReadVolumeNo = viewerData.volumeNo,
            lastReadVolumeName = viewerData.displayVolumeName,
            landingType = LastReadLandingType.LAST_READ.name,
            subtitle = viewerData.subtitle
        )
    }

    /**
     * An existing row keeps all its other fields; only the three last-read fields below change, on
     * both the found and the created path.
     */
    private suspend fun updateRecentReadContents(userId: String, viewerData: ViewerData, readTime: Long) {

        val recentContents = recentOpenContentDao.getSuspend(userId, viewerData.contentsNo)
            ?: createRecentContents(userId, viewerData, readTime)

        recentContents.lastReadVolumeNo = viewerData.volumeNo
        // Falls back to the volume number plus unit name, so volumeNo 12 with a null
        // volumeUnitName gives "12".
        recentContents.lastReadVolumeName =
            viewerData.displayVolumeName ?: "${viewerData.volumeNo}${viewerData.volumeUnitName.orEmpty()}"
        recentContents.lastReadDate = readTime

        recentOpenContentDao.insert(recentContents)
    }

    /**
     * Contents is checked first, so endContents is ignored whenever both are given. Either branch
     * requires displayVolumeName to be non-null, because the !! throws NullPointerException
     * otherwise.
     */
    suspend fun addRecentContents(
        serviceType: ServiceType,
        endContents: EndContentsModel?,
        contents: Contents?,
        volumeNo: Int,
        displayVolumeName: String?,
        subtitle: String?,
    ): RecentRead? {
        val recentRead = when {
            // The user id becomes an empty string when nobody is logged in. Null badges are
            // dropped and an empty result becomes a single NONE entry, so neither badge list is
            // ever empty.
            contents != null -> RecentRead(
                userId = SLoginManager.getUserIdOrEmptyString(),
                contentsNo = contents.contentsNo,
                volumeNo = volumeNo,
                serviceType = serviceType,
                title = contents.title,
                thumbnailUrl = contents.thumbnail,
                displayAuthor = contents.displayAuthorName,
                latestVolumeDisplayName = displayVolumeName!!,
                viewDate = ServerTimeManager.serverTime,
                rightBottomBadgeList = contents.rightBottomBadgeList.orEmpty().filterNotNull()
                    .takeIf { it.isNotEmpty() }
                    ?: listOf(RightBottomBadge.NONE),
                propertyBadgeList = contents.propertyBadgeList.orEmpty().filterNotNull()
                    .takeIf { it.isNotEmpty() }
                    ?: listOf(PropertyBadge.NONE),
                stateBadge = contents.stateBadge ?: StateBadge.NONE,
                exclusive = contents.exclusive,
                ageRestriction = restrictionTypeMapper.map(contents.ageRestrictionTypeV2),
            )
            // EndContentsModel supplies no badge or exclusivity data here, so fixed NONE badges
            // and exclusive = false are used.
            endContents != null -> RecentRead(
                userId = SLoginManager.getUserIdOrEmptyString(),
                contentsNo = endContents.contentsNo,
                volumeNo = volumeNo,
                serviceType = serviceType,
                title = endContents.title,
                thumbnailUrl = endContents.thumbnailUrl,
                displayAuthor = endContents.displayAuthor,
                latestVolumeDisplayName = displayVolumeName!!,
                viewDate = ServerTimeManager.serverTime,
                rightBottomBadgeList = listOf(RightBottomBadge.NONE),
                propertyBadgeList = listOf(PropertyBadge.NONE),
                stateBadge = StateBadge.NONE,
                exclusive = false,
                ageRestriction = restrictionTypeMapper.map(endContents.ageRestrictionTypeV2)
            )
            else -> {
                null
            }
        }

        // Returns null when neither source is given; otherwise it returns the same entity that
        // update stores.
        return recentRead?.let { update(it) }
    }

    /**
     * Clears only this user's locker rows; read history in readHistoryDao is not touched.
     */
    suspend fun deleteAll(userID: String) {
        recentOpenContentDao.deleteAll(userID)
    }

    /**
     * Unlike the empty-string fallback used elsewhere, a null userId from the injected login
     * manager stops the save with AuthException before any DAO access.
     */
    @Throws(AuthException::class)
    suspend fun saveReadRecord(viewerData: ViewerData, readTime: Long) {
        updateRecentReadContents(
            sLoginManager.userId ?: throw AuthException(),
            viewerData,
            readTime
        )
    }

    /**
     * Wraps the entity in a one-element list for the use case, then returns the argument itself so
     * callers can keep using it.
     */
    suspend fun update(newEntity: RecentRead): RecentRead {
        insertRecentReadUseCase.invoke(listOf(newEntity))
        return newEntity
    }

    @Deprecated(
        message = "Replaced by new function.",
        replaceWith = ReplaceWith("saveReadRecord()")
    )
    /**
     * Not suspending, so both DAO calls run on the caller's thread.
     */
    fun updateRecentPage(contentsNo: Int, volumeNo: Int, page: String, lastPage: Boolean) {
        readHistoryDao.updateRecentReadPage(contentsNo, volumeNo, page)

        val userId = SLoginManager.getUserIdOrEmptyString()

        // Writes the row back exactly as fetched; nothing happens when the user has no row for
        // these contents.
        recentOpenContentDao.get(userId, contentsNo)?.apply {
            recentOpenContentDao.update(listOf(this))
        }
    }
}

/**
 * A null userId becomes an empty string, so callers that use this never fail for logged-out users.
 */
fun SLoginManager.getUserIdOrEmptyString(): String = this.userId.orEmpty()
