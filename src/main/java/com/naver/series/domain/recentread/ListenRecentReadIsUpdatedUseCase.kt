/*
 * Emits a Unit whenever recent-read records change, as a refresh signal for callers.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

class ListenRecentReadIsUpdatedUseCase @Inject constructor(
    private val recentReadRepository: RecentReadRepository,
) : UseCase<ListenRecentReadIsUpdatedUseCase.Parameters, Flow<Unit>>() {
    /**
     * shouldIgnore is called again for every repository emission, so the caller can switch it
     * while collecting; the default ignores nothing.
     */
    class Parameters(
        val shouldIgnore: () -> Boolean = { false }
    )

    override fun execute(parameters: Parameters): Flow<Unit> {
        // Debounce merges a burst into one signal: changes 0.3 seconds apart give a single Unit
        // one second after the last.
        return recentReadRepository.observeAllRecentReads()
            .filterNot { parameters.shouldIgnore() }
            .debounce(1.seconds)
    }
}
