/*
 * Records that the logged-in user has read something, writing to three repositories in a fixed
 * order. For a novel or comic read location, it first builds a recent-read entry and inserts it.
 * That entry keeps the badges of any cached entry for the same contents, or uses NONE badges when
 * nothing is cached. Next it saves the read record, where a failure is only logged. Last it
 * updates the viewer read history. Any other record type is only passed to the read record save.
 */
package com.naver.series.viewer.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.data.repository.viewer.ReadRecordRepository
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.extension.TAG
import timber.log.Timber
import javax.inject.Inject
import kotlin.Unit

/**
 * 열람 기록(읽은 권 혹은 에피소드 기록, 읽은 위치 기록)을 저장하는 유즈케이스
 */
class SaveReadRecordUseCase @Inject constructor(
    private val readRecordRepository: ReadRecordRepository,
    private val readHistoryRepository: ViewerReadHistoryRepository,
    private val recentReadRepository: RecentReadRepository,
    private val sLoginManager: SLoginManager
) : CoroutineUseCase<ReadRecord, Unit>() {

    override suspend fun execute(parameters: ReadRecord) {
        // Throws IllegalStateException when no user is logged in, before any repository is
        // touched.
        val userId = sLoginManager.userId ?: error("UserID is Null")

        // Read first so the badge lists and state badge of an existing entry are carried over
        // instead of being reset.
        val cachedRecentRead = recentReadRepository.get(userId, parameters.contentsNo)
        val readHistory = (parameters as? ReadRecord.NovelComicReadLocation)?.run {
            RecentRead(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                serviceType = serviceType,
                title = title,
                thumbnailUrl = thumbnailUrl,
                squareThumbnailUrl = squareThumbnailUrl,
                displayAuthor = displayAuthor,
                latestVolumeDisplayName = latestVolumeDisplayName,
                viewDate = viewDate,
                rightBottomBadgeList = cachedRecentRead?.rightBottomBadgeList ?: listOf(RightBottomBadge.NONE),
                propertyBadgeList = cachedRecentRead?.propertyBadgeList ?: listOf(PropertyBadge.NONE),
                stateBadge = cachedRecentRead?.stateBadge ?: StateBadge.NONE,
                exclusive = exclusive,
                ageRestriction = ageRestrictionType
            )
        }
        // Null for every record type other than NovelComicReadLocation, so those records skip the
        // recent-read insert.
        if (readHistory != null) {
            recentReadRepository.insert(listOf(readHistory), 1000)
        }

        // A failure here is logged as a warning and swallowed, so the history update below still
        // runs; the recent-read insert above has already happened either way.
        try {
            readRecordRepository.saveReadRecord(userId, parameters)
        } catch (ignored: Throwable) {
            Timber.tag(TAG).w(ignored)
        }
        (parameters as? ReadRecord.NovelComicReadLocation)?.let {
            // Runs whether or not the save above succeeded; exceptions from this call reach the
            // caller.
            readHistoryRepository.updateReadHistory(userId, it)
        }
    }
}
