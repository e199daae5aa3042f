package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recentread.RecentReadRepository
import javax.inject.Inject

/**
 * 신작안내 배너 읽음 처리.
 */
class AcknowledgeNewsContentsBannerUseCase @Inject constructor(
    private val recentReadRepository: RecentReadRepository
) : UseCase<Int, Unit>() {
    /**
     * The parameter is a contents id.
     */
    override fun execute(parameters: Int) {
        markBannerAcknowledged(parameters)
    }

    /**
     * 신작안내 배너를 읽음 처리한다.
     */
    protected open fun markBannerAcknowledged(contentsId: Int) {
        // The repository keeps the acknowledged contents ids (getPendingSyncIds, which
        // ReplaceAcknowledgedNewsSlotUseCase reads); the recent read itself stays.
        recentReadRepository.removeRecentRead(contentsId)
    }
}
