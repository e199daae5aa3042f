/*
 * Exposes the repository's stream of ranking selection changes for the key given as the parameter.
 * Emitted values may be null.
 */
package com.naver.series.domain.recommendation

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.ranking.RankingSelection
import com.naver.series.domain.repository.ranking.RankingRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenHomeRankingSelectionUseCase @Inject constructor(
    private val rankingRepository: RankingRepository
) : UseCase<String, Flow<RankingSelection?>>() {
    /**
     * Returns the repository flow as is, with no mapping or filtering.
     */
    override fun execute(parameters: String): Flow<RankingSelection?> {
        return rankingRepository.listenSelectionChanged(parameters)
    }
}
