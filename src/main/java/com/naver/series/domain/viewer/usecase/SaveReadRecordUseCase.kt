/*
 * Persists a reader's position for the signed-in user across three stores. It reads the user id
 * from the first login state emitted, then looks up any existing recent-read entry for the
 * content. For the NovelComicReadLocation subtype, it rebuilds that entry from the parameters and
 * keeps the stored badges and integration logs. The generic read record is then saved, with
 * failures only logged, and the same subtype's location is also written to read history.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.repository.recentread.RecentReadRepository
import com.naver.series.domain.repository.viewer.ReadRecordRepository
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class SaveReadRecordUseCase @Inject constructor(
    private val readRecordRepository: ReadRecordRepository,
    private val readHistoryRepository: ViewerReadHistoryRepository,
    private val recentReadRepository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val logger: Logger
) : CoroutineUseCase<ReadRecord, Unit>() {

    override suspend fun execute(parameters: ReadRecord) {
        // Only the first emission is used, so this suspends until a login state arrives; a null
        // userId throws before any store is written.
        val userId = loginRepository.state.first().userId
            ?: throw IllegalStateException("UserID is Null")
        // This is fetched for every subtype but only used in the branch below; null means the
        // content has no prior entry.
        val recentRead = recentReadRepository.get(userId, parameters.contentsNo)

        if (parameters is ReadRecord.NovelComicReadLocation) {
            // Badges fall back to single-NONE lists and StateBadge.NONE, and integrationLogList to
            // null, when there is no stored entry; lastReadLandingVolumeInfo is always reset to
            // null.
            val newRecentRead = RecentRead(
                userId = userId, contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo, serviceType = parameters.serviceType,
                title = parameters.title, thumbnailUrl = parameters.thumbnailUrl,
                squareThumbnailUrl = parameters.squareThumbnailUrl,
                displayAuthor = parameters.displayAuthor,
                latestVolumeDisplayName = parameters.latestVolumeDisplayName,
                viewDate = parameters.viewDate, rightBottomBadgeList = recentRead?.rightBottomBadgeList
                    ?: listOf(RightBottomBadge.NONE),
                propertyBadgeList = recentRead?.propertyBadgeList ?: listOf(PropertyBadge.NONE),
                stateBadge = recentRead?.stateBadge ?: StateBadge.NONE,
                exclusive = parameters.isExclusive,
                genreNo = parameters.genreNo,
                serial = parameters.isSerial,
                ageRestriction = parameters.ageRestriction,
                lastReadLandingVolumeInfo = null,
                integrationLogList = recentRead?.integrationLogList

            )
            recentReadRepository.insert(listOf(newRecentRead), 1000)
        }

        // Any Throwable is logged and swallowed so the history save below still runs; failures
        // from the insert above or the save below still propagate to the caller.
        try {
            readRecordRepository.saveReadRecord(userId, parameters)
        } catch (t: Throwable) {
            logger.logException(t)
        }
        if (parameters is ReadRecord.NovelComicReadLocation) {
            readHistoryRepository.saveReadLocation(userId, parameters)
        }
    }

}
